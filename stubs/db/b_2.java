package db;

import app.ads.l30;
import bb.f0_2;
import k2.f_2;

// Stand-in (see package-info).
public class b_2 extends a_2 {
    public b_2(f_2 preferences, f0_2 logger, l30 timeProvider) {
    }
}
