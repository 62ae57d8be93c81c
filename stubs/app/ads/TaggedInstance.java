package app.ads;

// Stand-in (see package-info).
public class TaggedInstance {
    public TaggedInstance(int tag) {
    }
}
