/*
 * Abstract Binder base for serving the advertising ID interface in-process.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int INTERFACE_VERSION = 0;
}
