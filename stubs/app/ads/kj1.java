package app.ads;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// Stand-in (see package-info).
public class kj1 extends WeakReference<Throwable> {
    public kj1(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
    }
}
