package constrainttrackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

// Stand-in (see package-info): the shared set of trackers.
public class ConstraintTrackers {
    private static ConstraintTrackers instance;
    public final BatteryChargingTracker batteryChargingTracker = new BatteryChargingTracker();
    public final BatteryNotLowTracker batteryNotLowTracker = new BatteryNotLowTracker();
    public final NetworkStateTracker networkStateTracker = new NetworkStateTracker();
    public final StorageNotLowTracker storageNotLowTracker = new StorageNotLowTracker();

    /**
     * Both arguments are ignored in this stub; WorkManager builds its trackers from the
     * application context and the task executor.
     */
    public static synchronized ConstraintTrackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new ConstraintTrackers();
        }
        return instance;
    }
}
