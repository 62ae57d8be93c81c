/*
 * Holds one static TaggedInstance, built with the argument 5 when the class loads.
 */
package app.ads;

public final class SharedInstances {
    public static final TaggedInstance instance = new TaggedInstance(5);
}
