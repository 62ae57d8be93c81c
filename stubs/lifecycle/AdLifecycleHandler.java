// Stand-in for androidx.lifecycle.LifecycleObserver under the name the original build gave it (the app-open ad
// managers); ProcessLifecycleOwner calls their @OnLifecycleEvent methods through it.
package lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface AdLifecycleHandler extends LifecycleObserver {
}
