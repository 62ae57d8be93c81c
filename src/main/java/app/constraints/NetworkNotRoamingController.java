/*
 * Gates work that asks for a network that is not roaming on the shared network tracker's state,
 * with a weaker check on older platform versions.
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

public class NetworkNotRoamingController extends
    ConstraintController<NetworkState> {

  public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

  public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
    super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
  }

  @Override
  public boolean isConstrained(WorkSpec workSpec) {
    return workSpec.constraints.mRequiredNetworkType == NetworkType.NOT_ROAMING;
  }

  @Override
  public boolean isConstrainedByState(NetworkState state) {
    // Below API 24 only the connection counts and each check logs a debug line; from API 24 a
    // connected but roaming network returns true and keeps the work blocked.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      Logger.get()
          .debug(
              TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
      return !state.connected;
    } else {
      return !(state.connected && state.notRoaming);
    }
  }
}
