package app.ads;

import java.util.Map;

// Stand-in (see package-info).
public interface StatusMapSource {
    Map getAdapterStatusMap();
}
