package app.api;

import android.content.Context;
import android.os.Looper;

import app.common.ClientSettings;
import app.common.ServiceClient;

/**
 * An API that an ApiClient connects to; it builds the client that talks to the API's service.
 */
public final class Api<O> {
    /** A connected client that operations run against. */
    public interface AnyClient {
    }

    public interface ClientBuilder<O> {
        ServiceClient build(Context context, Looper looper, ClientSettings settings, O options,
                            ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener listener);
    }

    /**
     * Package-private, so only ApiClient builds the service client, handing it the main looper and
     * one listener for both callbacks.
     */
    final ClientBuilder<O> builder;

    public Api(ClientBuilder<O> builder) {
        this.builder = builder;
    }
}
