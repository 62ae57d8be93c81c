package app.functional;

/** Generic transform function. */
@FunctionalInterface
public interface Transformer<T, R> { R apply(T value); }
