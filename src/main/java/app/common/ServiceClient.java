/*
 * Checks that the Play Services package is installed at a new enough version, then binds its
 * service with an intent built from the subclass's action and extras. Success is reported through
 * the callbacks once the binder converts to a service interface. Each failure along the way goes
 * to the failure listener with a status code instead.
 */
package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.Api;
import app.api.ApiClient;

import com.google.android.gms.common.api.Status;

/**
 * Client of a Play Services service: binds it by its start action, with the extras of the
 * subclass, and turns the binder into the service interface once connected.
 */
public abstract class ServiceClient implements Api.AnyClient, ServiceConnection {
    private static final String SERVICE_PACKAGE = "com.google.android.gms";
    /**
     * A missing package, a refused bind or an unusable binder give code 1; a version below
     * getMinApkVersion gives code 2.
     */
    private static final int SERVICE_MISSING = 1;
    private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private final Context context;
    private final ApiClient.ConnectionCallbacks callbacks;
    private final ApiClient.ConnectionFailedListener listener;
    /**
     * Null until onServiceConnected converts a binder, and null again after a disconnect;
     * getService returns it as it is.
     */
    private IInterface service;

    protected ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
                            ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener listener) {
        this.context = context;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    protected abstract Bundle getExtras();

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    public abstract int getMinApkVersion();

    protected abstract IInterface asInterface(IBinder binder);

    /** Binds the service when Play Services is installed in at least getMinApkVersion(). */
    public void connect() {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onConnectionFailed(new Status(SERVICE_MISSING));
            return;
        }
        // Compares the full version code: an installed 210000000 against a minimum of 220000000
        // fails with code 2, and no bind is tried.
        if (info.getLongVersionCode() < getMinApkVersion()) {
            listener.onConnectionFailed(new Status(SERVICE_VERSION_UPDATE_REQUIRED));
            return;
        }
        Intent intent = new Intent(getStartServiceAction()).setPackage(SERVICE_PACKAGE).putExtras(getExtras());
        // A false return means no connection will follow, so the failure is reported here; on true
        // the outcome arrives later through onServiceConnected.
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            listener.onConnectionFailed(new Status(SERVICE_MISSING));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = asInterface(binder);
        if (service == null) {
            listener.onConnectionFailed(new Status(SERVICE_MISSING));
        } else {
            callbacks.onConnected(null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        // Reports the suspension with cause 1, after which ApiClient treats the client as not
        // connected.
        callbacks.onConnectionSuspended(1);
    }

    public Context getContext() {
        return context;
    }

    public IInterface getService() {
        return service;
    }
}
