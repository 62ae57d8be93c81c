package app.ads;

import java.util.concurrent.Executor;

// Stand-in (see package-info).
public interface pc1 {
    void a(Runnable listener, Executor executor);
}
