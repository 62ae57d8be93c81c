// Stand-in for Firebase Remote Config's activation listener (see app.remoteconfig.RemoteConfig): once the fetched
// values are active, they are no longer pending.
package app.remoteconfig.listeners;

import app.remoteconfig.RemoteConfig;
import app.remoteconfig.cache.ConfigContainer;
import app.tasks.OnSuccessListener;

public class ActivateListener implements OnSuccessListener<ConfigContainer> {
    public final RemoteConfig remoteConfig;

    public ActivateListener(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onSuccess(ConfigContainer activated) {
        remoteConfig.fetchedCache.clear();
    }
}
