// Stand-in for Firebase Remote Config, whose activation the original build inlined into ConfigFetchCallback under
// these names. No config server can be reached from here: a fetch succeeds with nothing new, so nothing is
// activated and every key answers the empty string; the app's built-in ad ids and limits stay in use.
package app.remoteconfig;

import java.util.concurrent.Executor;

import app.remoteconfig.cache.ConfigCache;
import app.remoteconfig.cache.ConfigContainer;
import app.tasks.Task;
import app.tasks.TaskResults;

public class RemoteConfig {
    private static RemoteConfig instance;

    /** Values fetched and not yet activated; empty until a fetch brings values. */
    public final ConfigCache fetchedCache = new ConfigCache();
    /** The values getString answers from. */
    public final ConfigCache activatedCache = new ConfigCache();
    public final Executor executor = Runnable::run;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** Completes at once; with no server nothing new is fetched. */
    public Task<Void> fetch() {
        return TaskResults.of(null);
    }

    public String getString(String key) {
        ConfigContainer active = activatedCache.getCached();
        String value = active == null ? null : active.values.get(key);
        return value == null ? "" : value;
    }
}
