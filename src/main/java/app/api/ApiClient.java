/*
 * Builds its service client from the Api's builder and passes one Listener as both the connection
 * callbacks and the failure listener, so connection events come back here to set connected and
 * drain the waiting queue. Operations run on the client only while connected, and enqueue holds
 * earlier ones until onConnected runs them. A suspension clears connected without dropping queued
 * work.
 */
package app.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.common.ClientSettings;
import app.common.ServiceClient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Connects to one API's service and runs operations against it: execute needs the connection,
 * enqueue waits for it. When the connection fails, waiting operations get their failed result.
 */
public final class ApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(Status status);
    }

    private final ServiceClient client;
    private final Queue<BaseImplementation.ApiMethodImpl> waiting = new ArrayDeque<>();
    /**
     * Set only by onConnected and cleared by onConnectionSuspended; a failed connection leaves it
     * as it was.
     */
    private boolean connected;

    public <O> ApiClient(Context context, Api<O> api, O options) {
        Listener listener = new Listener();
        client = api.builder.build(context, Looper.getMainLooper(), new ClientSettings(), options, listener, listener);
    }

    public void connect() {
        client.connect();
    }

    public <T extends BaseImplementation.ApiMethodImpl> T execute(T operation) {
        if (!connected) {
            throw new IllegalStateException("ApiClient is not connected yet.");
        }
        operation.run(client);
        return operation;
    }

    public <T extends BaseImplementation.ApiMethodImpl> T enqueue(T operation) {
        if (connected) {
            operation.run(client);
        } else {
            // Queued operations run in arrival order once onConnected fires, or all fail on
            // onConnectionFailed.
            waiting.add(operation);
        }
        return operation;
    }

    private final class Listener implements ConnectionCallbacks, ConnectionFailedListener {
        @Override
        public void onConnected(Bundle connectionHint) {
            connected = true;
            // Runs every waiting operation in the order it was enqueued, which leaves the queue
            // empty.
            while (!waiting.isEmpty()) {
                waiting.remove().run(client);
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            connected = false;
        }

        @Override
        public void onConnectionFailed(Status status) {
            // Each waiting operation gets the failure status as its result and leaves the queue;
            // connected is not changed here.
            while (!waiting.isEmpty()) {
                waiting.remove().setFailedResult(status);
            }
        }
    }
}
