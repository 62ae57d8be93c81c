package app.functional;

/** Generic functional interface that accepts a value. */
@FunctionalInterface
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> { void accept(T t); }
