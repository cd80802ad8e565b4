/*
 * Checks that AdvertisingIdProxy sends each call as a transaction on the binder it is constructed
 * with. FakeService answers by transaction code and records every code and each flag it receives,
 * so the test can compare the reply values with the calls that produced them.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    private static final String TOKEN = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** The service side as the caller hands it in: answers by transaction code and notes what came. */
    private static final class FakeService extends Binder {
        final List<Integer> codes = new ArrayList<>();
        final List<Integer> sentFlags = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the proxy wrote TOKEN as the interface token ahead of its arguments.
            data.enforceInterface(TOKEN);
            codes.add(code);
            // Every reply opens with the no-exception header, ahead of its result.
            reply.writeNoException();
            switch (code) {
                case 1:
                    reply.writeString("ad-id-42");
                    break;
                case 6:
                    reply.writeInt(1);
                    break;
                case 2:
                    // Code 2 echoes the int flag back, so the result shows how the flag was
                    // encoded.
                    int flag = data.readInt();
                    sentFlags.add(flag);
                    reply.writeInt(flag);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    @Test
    public void threeCallsGoOverTheGivenBinder() throws RemoteException {
        FakeService service = new FakeService();
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);

        assertEquals("ad-id-42", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.setLimitAdTracking(false));
        assertTrue(proxy.setLimitAdTracking(true));

        // Four transactions arrive in call order, and false went out as 0 and true as 1.
        assertEquals(List.of(1, 6, 2, 2), service.codes);
        assertEquals(List.of(0, 1), service.sentFlags);
    }

    @Test
    public void isLimitAdTrackingEnabledReadsZeroAsFalse() throws RemoteException {
        // This binder checks no token and answers any code with 0.
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
        });
        assertFalse(proxy.isLimitAdTrackingEnabled());
    }
}
