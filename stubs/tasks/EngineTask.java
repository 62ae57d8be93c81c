package tasks;

import app.ads.Engine;
import app.ads.MultiTypeHolder;

// Stand-in (see package-info).
public class EngineTask implements Runnable {
    public EngineTask(MultiTypeHolder owner, Engine engine) {
    }

    @Override
    public void run() {
    }
}
