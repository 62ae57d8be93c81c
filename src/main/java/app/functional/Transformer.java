package app.functional;

/** Generic transform function. */
@FunctionalInterface
public interface Transformer<T, R> extends io.reactivex.functions.Function<T, R> { R apply(T value); }
