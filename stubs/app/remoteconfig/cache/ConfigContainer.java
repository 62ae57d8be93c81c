// Stand-in for Firebase Remote Config's set of fetched values (see app.remoteconfig.RemoteConfig).
package app.remoteconfig.cache;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> values = new HashMap<>();
    public final Date fetchTime;

    public ConfigContainer(Map<String, String> values, Date fetchTime) {
        this.values.putAll(values);
        this.fetchTime = fetchTime;
    }
}
