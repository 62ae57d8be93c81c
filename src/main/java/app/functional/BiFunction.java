package app.functional;

/** Generic two-argument function interface. */
@FunctionalInterface
public interface BiFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {}
