package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * In AdvertisingIdProxy each method is a synchronous binder call and blocks the caller until the
 * remote side replies.
 */
public interface AdvertisingIdService extends IInterface {

    /**
     * Returns the advertising ID string.
     *
     * @throws RemoteException if the remote service call fails
     */
    String getId() throws RemoteException;

    /**
     * Returns whether limit-ad-tracking (ad privacy) is enabled.
     *
     * @throws RemoteException if the remote service call fails
     */
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    /**
     * Sets the limit-ad-tracking (ad privacy) flag.
     *
     * @throws RemoteException if the remote service call fails
     */
    boolean setLimitAdTracking(boolean enabled) throws RemoteException;
}
