/*
 * Gates work that needs storage that is not low on the shared storage tracker's Boolean state:
 * such specs are watched, and they stay blocked while the state is false.
 */
package app.constraints;

import android.content.Context;

import constrainttrackers.ConstraintTrackers;
import constrainttrackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import workmodel.WorkSpec;

public class StorageNotLowController
    extends ConstraintController<Boolean> {

  public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
    super((StorageNotLowTracker) ConstraintTrackers.getInstance(context, taskExecutor).storageNotLowTracker);
  }

  @Override
  public boolean isConstrained(WorkSpec workSpec) {
    return workSpec.constraints.mRequiresStorageNotLow;
  }

  @Override
  public boolean isConstrainedByState(Boolean state) {
    // A false state makes this true, so every watched spec is reported as not met.
    return !state;
  }
}
