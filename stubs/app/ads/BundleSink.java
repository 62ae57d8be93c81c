package app.ads;

import android.os.Bundle;

// Stand-in (see package-info).
public interface BundleSink {
    void onBundle(Bundle bundle);
}
