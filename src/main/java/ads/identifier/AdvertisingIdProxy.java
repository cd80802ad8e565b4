/*
 * Client side of the advertising ID service: each call builds a tokened request, sends it with a
 * fixed transaction code (1 reads the ID, 6 reads the limit-tracking flag, 2 sets it), reads one
 * value and recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdBinderProxy implements AdvertisingIdService {

    public AdvertisingIdProxy(IBinder remote) {
        super(remote);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = this.obtainInterfaceParcel();
        Parcel reply = this.transactAndRead(1, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = this.obtainInterfaceParcel();
        Parcel reply = this.transactAndRead(6, data);
        int marker = ParcelHelper.marker;

        boolean result;
        // Booleans travel as ints, so any nonzero reply counts as true.
        result = (reply.readInt() == 0) ? false : true;

        reply.recycle();
        return result;
    }

    @Override
    public final boolean setLimitAdTracking(boolean enabled) throws RemoteException {
        Parcel data = this.obtainInterfaceParcel();
        int marker = ParcelHelper.marker;
        // The flag is written as 1 or 0 after the token, the same int encoding the replies use.
        data.writeInt(enabled ? 1 : 0);

        Parcel reply = this.transactAndRead(2, data);

        boolean result;
        result = (reply.readInt() == 0) ? false : true;

        reply.recycle();
        return result;
    }
}
