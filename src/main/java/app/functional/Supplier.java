package app.functional;

/** Supplier interface — produces a value. */
@FunctionalInterface
public interface Supplier<T> { T get(); }
