package app.functional;

/** Generic predicate. */
@FunctionalInterface
public interface Predicate<T> { boolean test(T value); }
