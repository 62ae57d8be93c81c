package app.ads;

import java.util.concurrent.Executor;

// Stand-in (see package-info).
public class AdExecutor implements Executor {
    /**
     * Drops the command unrun, whereas an Executor runs it.
     */
    @Override
    public void execute(Runnable command) {
    }
}
