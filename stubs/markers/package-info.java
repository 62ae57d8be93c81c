/**
 * Stand-in for Kotlin's kotlin.jvm.internal.markers.KMappedMarker under the name that the merged Kotlin sequence code
 * in app/sequence uses; it extends the real marker.
 */
package markers;
