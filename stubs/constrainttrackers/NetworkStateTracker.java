package constrainttrackers;

// Stand-in (see package-info).
public class NetworkStateTracker extends ConstraintTracker<workconstraints.NetworkState> {
    @Override
    public workconstraints.NetworkState getInitialState() {
        // Always null in this stub; WorkManager's tracker reads the active network from the
        // system's connectivity service.
        return null;
    }
}
