/* Stand-in for the credentials service of Google Play Services (a sign-in service, not served here): answers the
   ICredentialsService binder calls (1 request, 2 delete, 3 save) on the caller's callback binder and keeps the saved
   credentials in memory, one per id. */
package com.google.android.gms.auth.api.credentials;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.credentials.DeleteRequest;
import app.credentials.SaveRequest;

import com.google.android.gms.common.api.Status;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saved credentials live only in this object, so they are gone once the system destroys the
 * service, unlike Play Services, which keeps them beyond its own process.
 */
public class CredentialsStandInService extends Service {
    private static final String SERVICE = "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    private static final String CALLBACKS = "com.google.android.gms.auth.api.credentials.internal.ICredentialsCallbacks";
    private static final int SUCCESS = 0;
    private static final int SIGN_IN_REQUIRED = 4;

    private final Map<String, Credential> saved = new LinkedHashMap<>();

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(SERVICE);
            IBinder callback = data.readStrongBinder();
            boolean present = data.readInt() != 0;
            if (code == 1) {
                request(callback, present && CredentialRequest.CREATOR.createFromParcel(data).isPasswordLoginSupported());
            } else if (code == 2) {
                Credential credential = present ? DeleteRequest.CREATOR.createFromParcel(data).getCredential() : null;
                boolean found = credential != null && saved.remove(credential.getId()) != null;
                status(callback, found ? SUCCESS : SIGN_IN_REQUIRED);
            } else {
                Credential credential = present ? SaveRequest.CREATOR.createFromParcel(data).getCredential() : null;
                if (credential != null) {
                    saved.remove(credential.getId());
                    saved.put(credential.getId(), credential);
                }
                status(callback, credential != null ? SUCCESS : SIGN_IN_REQUIRED);
            }
            reply.writeNoException();
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Answers with the credential saved last that has a password, or SIGN_IN_REQUIRED. */
    private void request(IBinder callback, boolean passwordLoginSupported) throws RemoteException {
        // The choice is made without asking the user, so with several password credentials the one
        // saved last wins, unlike Play Services, which lets the user choose between them.
        Credential found = null;
        for (Credential credential : saved.values()) {
            if (passwordLoginSupported && credential.getPassword() != null) {
                found = credential;
            }
        }
        if (found == null) {
            status(callback, SIGN_IN_REQUIRED);
            return;
        }
        Parcel data = begin();
        new Status(SUCCESS).writeToParcel(data, 0);
        data.writeInt(1);
        found.writeToParcel(data, 0);
        send(callback, 1, data);
    }

    private void status(IBinder callback, int code) throws RemoteException {
        Parcel data = begin();
        new Status(code).writeToParcel(data, 0);
        send(callback, 2, data);
    }

    /** The callbacks' token, then the flag of the status that follows. */
    private static Parcel begin() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACKS);
        data.writeInt(1);
        return data;
    }

    private static void send(IBinder callback, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            callback.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
