package constrainttrackers;

// Stand-in (see package-info).
public class BatteryChargingTracker extends ConstraintTracker<Boolean> {
    @Override
    public Boolean getInitialState() {
        // Always null in this stub; WorkManager's tracker reads the charging state from the sticky
        // battery broadcast.
        return null;
    }
}
