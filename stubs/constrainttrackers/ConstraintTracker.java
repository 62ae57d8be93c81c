package constrainttrackers;

import java.util.LinkedHashSet;
import java.util.Set;

import workconstraints.ConstraintStateListener;

// Stand-in (see package-info): a tracker of one constraint's state.
public abstract class ConstraintTracker<T> {
    public static final String TAG = "ConstraintTracker";
    public final Object lock = new Object();
    public final Set<ConstraintStateListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    public abstract T getInitialState();

    /**
     * Does nothing in this stub; WorkManager's trackers start listening for changes in their
     * constraint here.
     */
    public void startTracking() {
    }

    public void removeListener(ConstraintStateListener<T> listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }
}
