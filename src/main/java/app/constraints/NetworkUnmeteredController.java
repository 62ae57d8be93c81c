/*
 * Gates work that asks for an unmetered network on the shared network tracker's state.
 */
package app.constraints;

import android.content.Context;

import androidx.work.NetworkType;

import constrainttrackers.ConstraintTrackers;
import constrainttrackers.NetworkStateTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import workconstraints.NetworkState;
import workmodel.WorkSpec;

public class NetworkUnmeteredController extends
    ConstraintController<NetworkState> {

  public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
    super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
  }

  @Override
  public boolean isConstrained(WorkSpec workSpec) {
        return workSpec.constraints.mRequiredNetworkType == NetworkType.UNMETERED;
  }

  @Override
  public boolean isConstrainedByState(NetworkState state) {
    // There is no version branch here: being disconnected, or being connected on a metered
    // network, each blocks the work; only a connected unmetered network releases it.
    return !state.connected || state.metered;
  }
}
