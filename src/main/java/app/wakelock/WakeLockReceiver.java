/*
 * Holds a partial wake lock while a started service handles an intent. startWakefulService tags
 * the intent with a fresh id, starts the service and stores the lock under that id.
 * completeWakefulIntent, called with the same intent, releases the lock and drops it. Both methods
 * synchronize on WAKE_LOCKS.
 */
package app.wakelock;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {

    /**
     * Maps issued ids to their locks. It is also the monitor that guards the id counter.
     */
    public static final SparseArray<PowerManager.WakeLock> WAKE_LOCKS = new SparseArray<>();

    private static final String WAKELOCKID = "androidx.contentpager.content.wakelockid";

    public static int nextWakeLockId = 1;

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (WAKE_LOCKS) {
            // Take the current id and advance the counter, wrapping back to 1 on overflow.
            int wakeLockId = nextWakeLockId;
            nextWakeLockId++;
            // Example: past Integer.MAX_VALUE the increment wraps to a negative value and is reset
            // to 1, so 0 is never issued.
            if (nextWakeLockId <= 0) {
                nextWakeLockId = 1;
            }
            intent.putExtra(WAKELOCKID, wakeLockId);

            ComponentName comp = context.startService(intent);
            // When startService returns null, no lock is taken, but the id is still used up.
            if (comp == null) {
                return null;
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "androidx.core:wake:" + comp.flattenToShortString());
            // Because the lock is not reference-counted, one release frees it. The one-minute
            // timeout frees it if completion never comes.
            wl.setReferenceCounted(false);
            wl.acquire(60 * 1000L /*1 minute*/);

            WAKE_LOCKS.put(wakeLockId, wl);
            return comp;
        }
    }

    public static boolean completeWakefulIntent(Intent intent) {
        final int wakeLockId = intent.getIntExtra(WAKELOCKID, 0);
        // 0 is getIntExtra's default for an untagged intent, and no issued id is ever 0.
        if (wakeLockId == 0) {
            return false;
        }
        synchronized (WAKE_LOCKS) {
            PowerManager.WakeLock wl = WAKE_LOCKS.get(wakeLockId);
            if (wl != null) {
                wl.release();
                WAKE_LOCKS.remove(wakeLockId);
            }
            // The intent counts as handled even when no lock is held for its id.
            return true;
        }
    }

}
