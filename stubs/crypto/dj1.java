package crypto;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Stand-in for the Mobile Ads settings service: c3 sets the service's callback, s0 initialises,
 * f2 initialises with the app id and a wrapped listener, getVersionString gives the version
 * string.
 */
public interface dj1 {
    void c3(n8 callback) throws RemoteException;

    void s0() throws RemoteException;

    void f2(String appId, ObjectWrapper listener) throws RemoteException;

    String getVersionString() throws RemoteException;
}
