/*
 * Gates work that needs a battery that is not low on the shared battery tracker's Boolean state:
 * such specs are watched, and they stay blocked while the tracker reports false.
 */
package app.constraints;

import android.content.Context;

import constrainttrackers.BatteryNotLowTracker;
import constrainttrackers.ConstraintTrackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import workmodel.WorkSpec;

public class BatteryNotLowController
    extends ConstraintController<Boolean> {

  public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
    super((BatteryNotLowTracker) ConstraintTrackers.getInstance(context, taskExecutor).batteryNotLowTracker);
  }

  @Override
  public boolean isConstrained(WorkSpec workSpec) {
    return workSpec.constraints.mRequiresBatteryNotLow;
  }

  @Override
  public boolean isConstrainedByState(Boolean state) {
    // False blocks the work and true releases it.
    return !state;
  }
}
