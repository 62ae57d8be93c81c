package y3;

import t3.e_2;

// Stand-in (see package-info).
public abstract class h_2 {
    public abstract e_2 a();

    public abstract long b();

    public abstract t3.h_2 c();
}
