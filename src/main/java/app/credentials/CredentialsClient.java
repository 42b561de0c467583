/*
 * Service client for the credentials service. It gives its superclass the service descriptor,
 * start action, minimum version and connection extras, and turns the returned binder into a
 * CredentialsService. Operations later cast the connected client to this class and call the
 * service through that interface.
 */
package app.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.ApiClient;
import app.auth.Auth;
import app.common.ClientSettings;
import app.common.ServiceClient;

public final class CredentialsClient extends ServiceClient {
    private final Auth.AuthCredentialsOptions options;

    public CredentialsClient(final Context context, final Looper looper,
                             final ClientSettings settings, final Auth.AuthCredentialsOptions options,
                             final ApiClient.ConnectionCallbacks callbacks,
                             final ApiClient.ConnectionFailedListener listener) {
        super(context, looper, 68, settings, callbacks, listener);
        // A null options argument falls back to Auth.AuthCredentialsOptions.DEFAULT. The chosen
        // options are then rebuilt with CredentialsOptions.create() applied, and getExtras sends
        // that result as a Bundle.
        this.options = new Auth.AuthCredentialsOptions.Builder(
                (options == null) ? Auth.AuthCredentialsOptions.DEFAULT : options)
                .withOptions(CredentialsOptions.create())
                .build();
    }

    @Override
    protected final Bundle getExtras() {
        return this.options.toBundle();
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    protected final IInterface asInterface(IBinder binder) {
        // A null binder yields a null service rather than a proxy.
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
            // When the binder is in-process and its local interface already implements
            // CredentialsService, that object is used directly; otherwise calls are marshalled
            // through CredentialsServiceProxy.
            return localInterface instanceof CredentialsService ? localInterface : new CredentialsServiceProxy(binder);

        }
    }
}
