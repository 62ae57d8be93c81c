package common;

// Stand-in (see package-info).
public class Bundler {
}
