/*
 * Gates work that needs a connected network on the shared network tracker's state.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constrainttrackers.ConstraintTrackers;
import constrainttrackers.NetworkStateTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import workconstraints.NetworkState;
import workmodel.WorkSpec;

public class NetworkConnectedController extends
    ConstraintController<NetworkState> {

  public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
    super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
  }

  @Override
  public boolean isConstrained(WorkSpec workSpec) {
    return workSpec.constraints.mRequiredNetworkType == NetworkType.CONNECTED;
  }

  @Override
  public boolean isConstrainedByState(NetworkState state) {
    // From API 26 the network must be both connected and validated, so connected but unvalidated
    // returns true and keeps the work blocked; older versions check the connection alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return !(state.connected && state.validated);
    } else {
      return !(state.connected);
    }
  }
}
