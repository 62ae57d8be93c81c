package workconstraints;

import androidx.work.impl.constraints.WorkConstraintsCallback;

// Stand-in (see package-info).
public class WorkConstraintsTracker {
    public static final String TAG = "WorkConstraintsTracker";
    public final Object lock = new Object();
    public WorkConstraintsCallback callback;

    public boolean areAllConstraintsMet(String workSpecId) {
        // Always true in this stub; WorkManager reports false while any constraint controller
        // still holds the work back.
        return true;
    }
}
