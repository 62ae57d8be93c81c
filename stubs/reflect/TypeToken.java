package reflect;

// Stand-in (see package-info).
public class TypeToken<T> {
}
