package markers;

import kotlin.jvm.internal.markers.KMappedMarker;

// Stand-in (see package-info).
public interface ReadOnlyMarker extends KMappedMarker {
}
