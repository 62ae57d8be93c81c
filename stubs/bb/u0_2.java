package bb;

// Stand-in (see package-info).
public class u0_2 {
    public Object b() {
        return null;
    }
}
