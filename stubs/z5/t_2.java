package z5;

import app.ads.pc1;

// Stand-in (see package-info).
public class t_2 implements Runnable {
    public t_2(pc1 future, Object callback) {
    }

    @Override
    public void run() {
    }
}
