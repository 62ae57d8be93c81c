package e2;

import java.util.List;

import t3.h_2;
import y3.n_2;

// Stand-in (see package-info).
public class g_2 implements n_2.b_2 {
    public g_2(n_2 store, List events, h_2 transportContext) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }
}
