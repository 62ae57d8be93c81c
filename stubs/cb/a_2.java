package cb;

// Stand-in (see package-info).
public class a_2 {
    public static final String a = "a";
    public static final String b = "b";
}
