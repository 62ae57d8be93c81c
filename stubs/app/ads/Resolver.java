package app.ads;

// Stand-in (see package-info).
public interface Resolver {
    ResolveResult resolve(ResolveRequest request);
}
