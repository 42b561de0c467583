/*
 * Robolectric tests of CredentialsApi save, request and delete, through an ApiClient whose
 * bindService calls setUp routes to a locally set-up service. They also cover parcel round trips
 * of the two request types, and the callback's answer to an unknown transaction. Connecting needs
 * the Play services package to look installed. connect() arranges that and then idles the main
 * looper so the bind completes.
 */
package app.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;

import app.api.ApiClient;
import app.api.PendingResult;
import app.auth.Auth;
import app.credentialsapi.CredentialRequestResult;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsStandInService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {
    private final CredentialsApi api = new CredentialsApi();
    /**
     * One password credential used by every test; the password-login request below matches it.
     */
    private final Credential ann = new Credential.Builder("ann@example.com").setPassword("secret").build();
    private final CredentialRequest passwords = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();
    private Application app;
    private ApiClient client;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Any bindService for this component gets the binder of the service Robolectric sets up
        // here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "credentials"),
                Robolectric.setupService(CredentialsStandInService.class).onBind(null));
        client = new ApiClient(app, Auth.CREDENTIALS_API, null);
    }

    private void connect() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // With a package of this version code installed, the client's Play services check passes.
        // Without it the connection fails, as the last request test shows.
        playServices.setLongVersionCode(12800000);
        shadowOf(app.getPackageManager()).installPackage(playServices);
        client.connect();
        // The bind and its connection callbacks are posted to the main looper, so idling is what
        // completes the connection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveKeepsTheCredentialForRequest() {
        connect();
        // save answers status 0. A later request that returns the same password shows the service
        // kept the credential between the two calls.
        assertEquals(0, api.save(client, ann).await().getStatusCode());
        CredentialRequestResult found = api.request(client, passwords).await();
        assertEquals(0, found.getStatus().getStatusCode());
        assertEquals("secret", found.getCredential().getPassword());
    }

    @Test
    public void requestWaitsForTheConnection() {
        // Issued before connecting, the request is held until the connection comes up and then
        // answered. With nothing saved it gets status 4 and no credential.
        PendingResult<CredentialRequestResult> pending = api.request(client, passwords);
        connect();
        assertEquals(4, pending.await().getStatus().getStatusCode());
        assertNull(pending.await().getCredential());
    }

    @Test
    public void deleteRemovesTheCredential() {
        connect();
        api.save(client, ann);
        assertEquals(0, api.delete(client, ann).await().getStatusCode());
        // After the delete, a request gets the same status 4 as an empty store.
        assertEquals(4, api.request(client, passwords).await().getStatus().getStatusCode());
    }

    @Test
    public void requestFailsWithoutPlayServices() {
        // Without the Play services package, the pending request finishes with status 1.
        PendingResult<CredentialRequestResult> pending = api.request(client, passwords);
        client.connect();
        assertEquals(1, pending.await().getStatus().getStatusCode());
    }

    @Test
    public void requestsCarryTheirCredential() {
        Parcel parcel = Parcel.obtain();
        // Both requests are written one after the other into one parcel, and are read back in the
        // same order from position 0.
        new SaveRequest(ann).writeToParcel(parcel, 0);
        new DeleteRequest(ann).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("ann@example.com", SaveRequest.CREATOR.createFromParcel(parcel).getCredential().getId());
        assertEquals("secret", DeleteRequest.CREATOR.createFromParcel(parcel).getCredential().getPassword());
    }

    @Test
    public void callbackLeavesUnknownCallsUnhandled() throws Exception {
        Parcel data = Parcel.obtain();
        // The header is valid, but code 99 is one the callback does not handle, so transact
        // returns false.
        data.writeInterfaceToken("com.google.android.gms.auth.api.credentials.internal.ICredentialsCallbacks");
        assertFalse(new DefaultCallback().transact(99, data, Parcel.obtain(), 0));
    }
}
