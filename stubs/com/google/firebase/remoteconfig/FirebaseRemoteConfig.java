// Stand-in for Firebase Remote Config (not served): no config server can be reached from here, so a
// fetch brings no values and every key answers its default, the empty string. The app's built-in
// ad ids and limits therefore stay in use.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Completes at once with nothing fetched. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored here; Firebase uses it to throttle fetches.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** Answers whether newly fetched values became active: never, as none are fetched. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** With no fetched values, every key answers the default. */
    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
