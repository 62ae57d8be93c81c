package a6;

import app.ads.ef0;
import app.ads.kc1;
import app.ads.pc1;

// Stand-in (see package-info).
public class k_2 {
    public k_2(ef0 loader, kc1 callback, pc1 item) {
    }
}
