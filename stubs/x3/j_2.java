package x3;

import app.ads.kc1;

// Stand-in (see package-info).
public class j_2 implements Runnable {
    public j_2(kc1 callback) {
    }

    @Override
    public void run() {
    }
}
