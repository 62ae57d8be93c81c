package w6;

import android.os.Handler;
import android.os.Looper;

// Stand-in (see package-info).
public class t5_2 {
    public final Node a = new Node();
    public final Handler c = new Handler(Looper.getMainLooper());

    public void f() {
    }

    /** The objects reached from the scheduler, folded into one type. */
    public static class Node {
        public Node g;
        public Node q;

        public boolean q(Object owner, Object flag) {
            return false;
        }

        public Node o() {
            return this;
        }

        public void b(boolean value) {
        }
    }
}
