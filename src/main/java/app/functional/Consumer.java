package app.functional;

/** Generic functional interface that accepts a value. */
@FunctionalInterface
public interface Consumer<T> { void accept(T t); }
