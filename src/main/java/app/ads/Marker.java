/*
 * Declares an empty interface; implementing it adds no methods to a type.
 */
package app.ads;

public interface Marker {
}
