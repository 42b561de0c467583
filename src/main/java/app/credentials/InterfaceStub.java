package app.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclass of Binder meant to be used in conjunction with an
 * interface compiled from an AIDL file.
 */
public class InterfaceStub extends Binder implements IInterface {

    /**
     * Registers this object under the descriptor so queryLocalInterface in the same process
     * returns it directly.
     */
    protected InterfaceStub(final String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean r;

        // Codes above 0x00FFFFFF lie outside the user call range and go to Binder's own handling.
        if (code > 0x00FFFFFF) {
            r = super.onTransact(code, data, reply, flags);
        } else {
            // Checks the interface token the caller wrote first; a mismatched descriptor makes the
            // call throw before dispatch.
            data.enforceInterface(this.getInterfaceDescriptor());
            r = false;
        }

        return (r || dispatchTransaction(code, data, reply, flags));
    }

    /**
     * Handles a transaction of this interface; subclasses override it.
     *
     * @param code binder call code.
     * @param data transaction parameter data.
     * @param reply transaction reply.
     * @param flags transaction flags.
     * @return true if the transaction has been handled.
     */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
