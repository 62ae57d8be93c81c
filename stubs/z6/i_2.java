package z6;

// Stand-in (see package-info).
public class i_2 {
    public void a(Exception error) {
    }

    public void b(Object result) {
    }
}
