package crypto;

import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads ad-manager service: e0() tells whether an ad is loaded.
 */
public interface oi1 {
    boolean e0() throws RemoteException;
}
