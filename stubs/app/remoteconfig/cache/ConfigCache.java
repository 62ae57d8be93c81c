// Stand-in for Firebase Remote Config's config cache (see app.remoteconfig.RemoteConfig).
package app.remoteconfig.cache;

import app.tasks.Task;
import app.tasks.TaskResults;

public class ConfigCache {
    public Task<ConfigContainer> cachedTask;

    public ConfigContainer getCached() {
        return cachedTask == null ? null : cachedTask.getResult();
    }

    /** Stores the container; the flag (write to disk at once) has no meaning here. */
    public Task<ConfigContainer> put(ConfigContainer container, boolean immediately) {
        cachedTask = TaskResults.of(container);
        return cachedTask;
    }

    public void clear() {
        cachedTask = null;
    }
}
