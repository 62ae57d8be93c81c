package y5;

// Stand-in (see package-info).
public class c_2 implements Runnable {
    public c_2(Object owner, String message) {
    }

    @Override
    public void run() {
    }
}
