package constrainttrackers;

// Stand-in (see package-info).
public class BatteryNotLowTracker extends ConstraintTracker<Boolean> {
    @Override
    public Boolean getInitialState() {
        // Always null in this stub; WorkManager's tracker works out the state from the sticky
        // battery broadcast.
        return null;
    }
}
