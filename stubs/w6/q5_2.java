package w6;

// Stand-in (see package-info).
public class q5_2 implements Runnable {
    @Override
    public void run() {
    }
}
