// Stand-in for the push SDK's own class under the short name that merged SDK code in
// app/dispatch/AdCallbackHub uses (only its app-entry kinds); no job reaches that code.
package com.onesignal;

public final class z0_2 {
    private z0_2() {
    }

    /** How the app was entered. */
    public enum n_2 {
        APP_OPEN, APP_CLOSE
    }
}
