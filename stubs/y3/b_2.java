package y3;

import t3.e_2;

// Stand-in (see package-info).
public class b_2 extends h_2 {
    /**
     * Keeps none of its arguments, so the getters give null or zero; the library's event record
     * returns the id, context and event it was built with.
     */
    public b_2(long id, t3.h_2 transportContext, e_2 event) {
    }

    @Override
    public e_2 a() {
        return null;
    }

    @Override
    public long b() {
        return 0;
    }

    @Override
    public t3.h_2 c() {
        return null;
    }
}
