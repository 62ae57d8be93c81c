package app.ads;

import java.util.concurrent.Executor;

// Stand-in (see package-info).
public class ef0 {
    public Executor a;

    public static void a(ef0 loader) {
    }
}
