package factories;

import app.ads.ResolveRequest;
import app.ads.ResolveResult;

// Stand-in (see package-info).
public class ResolveFactory {
    public ResolveResult read(ResolveRequest request) {
        return null;
    }

    public void check(ResolveResult result) {
    }

    public Object create(ResolveResult result) {
        return result;
    }
}
