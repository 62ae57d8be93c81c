package f6;

import f4.d_2;

// Stand-in (see package-info).
public class c0_2 implements Runnable {
    public c0_2(Object owner, d_2 update) {
    }

    @Override
    public void run() {
    }
}
