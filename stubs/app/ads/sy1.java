package app.ads;

// Stand-in (see package-info).
public class sy1 {
}
