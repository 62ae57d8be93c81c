package w6;

// Stand-in (see package-info).
public class y2_2 {
    public static final Object r0 = new Object();
}
