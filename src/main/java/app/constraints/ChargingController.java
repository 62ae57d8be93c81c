/*
 * Gates work that needs charging on the shared charging tracker's Boolean state: specs with that
 * requirement are watched, and they stay blocked while the state is false.
 */
package app.constraints;

import android.content.Context;

import constrainttrackers.BatteryChargingTracker;
import constrainttrackers.ConstraintTrackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import workmodel.WorkSpec;

public class ChargingController
    extends ConstraintController<Boolean> {

  public ChargingController(Context context, TaskExecutor taskExecutor) {
    super((BatteryChargingTracker) ConstraintTrackers.getInstance(context, taskExecutor).batteryChargingTracker);
  }

  @Override
  public boolean isConstrained(WorkSpec workSpec) {
    return workSpec.constraints.mRequiresCharging;
  }

  @Override
  public boolean isConstrainedByState(Boolean state) {
    // A false state makes this true, so every watched spec is reported as not met.
    return !state;
  }
}
