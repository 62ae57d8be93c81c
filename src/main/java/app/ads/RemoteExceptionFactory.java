/*
 * Logs the message and cause, then returns a new RemoteException that carries neither.
 */
package app.ads;

import android.os.RemoteException;

public final class RemoteExceptionFactory {
    public static RemoteException create(final String message, final Throwable cause) {
        AdLog.error(message, cause);
        return new RemoteException();
    }
}
