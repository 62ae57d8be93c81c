package m6;

// Stand-in (see package-info).
public class b_2<T> implements a_2 {
    public b_2(T value) {
    }
}
