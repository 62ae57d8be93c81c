package constrainttrackers;

// Stand-in (see package-info).
public class StorageNotLowTracker extends ConstraintTracker<Boolean> {
    @Override
    public Boolean getInitialState() {
        // Always null in this stub; WorkManager's tracker reads the device-storage-low broadcast.
        return null;
    }
}
