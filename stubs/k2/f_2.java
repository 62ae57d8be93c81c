package k2;

import java.util.Map;

import app.ads.u00;
import y3.n_2;

// Stand-in (see package-info).
public class f_2 implements n_2.b_2 {
    public f_2(Map map) {
    }

    public f_2(u00 preferences) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
