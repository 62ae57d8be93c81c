package workconstraints;

// Stand-in (see package-info).
public interface ConstraintStateListener<T> {
    void setState(T state);
}
