package collect;

// Stand-in (see package-info).
public class MapSizes {
    public static int capacityFor(int size) {
        return size < 3 ? size + 1 : (int) (size / 0.75F + 1.0F);
    }
}
