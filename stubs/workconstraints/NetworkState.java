package workconstraints;

// Stand-in (see package-info): a network's state flags.
public class NetworkState {
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;
}
