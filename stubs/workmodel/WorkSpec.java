package workmodel;

import androidx.work.NetworkType;

// Stand-in (see package-info).
public class WorkSpec {
    public String id;
    public Constraints constraints = new Constraints();

    public static class Constraints {
        public NetworkType mRequiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean mRequiresCharging;
        public boolean mRequiresBatteryNotLow;
        public boolean mRequiresStorageNotLow;
    }
}
