/*
 * Wraps a Binder to the advertising ID service so subclasses can build and send calls:
 * obtainInterfaceParcel starts a request with the interface token, and transactAndRead sends it
 * and hands back the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdBinderProxy implements IInterface {

    public final IBinder remote;

    public AdvertisingIdBinderProxy(IBinder remote) {
        this.remote = remote;
    }

    public final Parcel obtainInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return data;
    }

    /**
     * The request is always recycled; on success the caller owns the reply and must recycle it,
     * while on a RuntimeException, such as one rethrown by readException, the reply is recycled
     * before the exception propagates.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
