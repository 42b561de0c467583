/*
 * Base for binder proxies. obtainParcel starts a request parcel with the interface token, and
 * transact sends it synchronously (flags 0), rethrows any exception written into the reply and
 * recycles both parcels.
 */
package app.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected InterfaceProxy(final IBinder binder, final String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final void transact(int code, final Parcel request) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            reply.readException();
        }
        finally {
            // Both parcels are recycled in finally, even when transact throws, so a request parcel
            // must not be reused after it is sent.
            request.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
