/*
 * Gates work that asks for a metered network on the shared network tracker's state, with a weaker
 * check on older platform versions.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constrainttrackers.ConstraintTrackers;
import constrainttrackers.NetworkStateTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import workconstraints.NetworkState;
import androidx.work.Logger;
import workmodel.WorkSpec;

public class NetworkMeteredController extends
    ConstraintController<NetworkState> {

  public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

  public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
    super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
  }

  @Override
  public boolean isConstrained(WorkSpec workSpec) {
    return workSpec.constraints.mRequiredNetworkType == NetworkType.METERED;
  }

  @Override
  public boolean isConstrainedByState(NetworkState state) {
    // Below API 26 the metered flag is ignored and a debug line is logged on every check; from API
    // 26 the work runs only on a connected metered network, so connected but unmetered stays
    // blocked.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      Logger.get()
          .debug(
              TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
      return !state.connected;
    } else {
      return !(state.connected && state.metered);
    }
  }
}
