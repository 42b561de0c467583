/* Stand-in for Play Services' BaseImplementation (common api internals), which the registry does not serve: an API
   operation that runs against a connected client and holds its one result for whoever waits. */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.api.Api;
import app.api.ApiClient;
import app.api.PendingResult;
import app.api.Result;
import app.results.ResultHolder;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    public abstract static class ApiMethodImpl<R extends Result> extends PendingResult<R> implements ResultHolder<R> {
        private static final int INTERNAL_ERROR = 8;
        private final CountDownLatch done = new CountDownLatch(1);
        private R result;

        /**
         * The api and client are ignored; Play Services requires both non-null.
         */
        protected ApiMethodImpl(Api<?> api, ApiClient client) {
        }

        protected abstract void doExecute(Api.AnyClient client) throws RemoteException;

        protected abstract R createFailedResult(Status status);

        /** Runs the operation; a failed call gives the failed result. */
        public final void run(Api.AnyClient client) {
            try {
                doExecute(client);
            } catch (RemoteException e) {
                setFailedResult(new Status(INTERNAL_ERROR, e.getLocalizedMessage()));
            }
        }

        public final void setFailedResult(Status status) {
            setResult(createFailedResult(status));
        }

        @Override
        public void setResult(R result) {
            // A second result replaces the first; Play Services rejects it.
            this.result = result;
            done.countDown();
        }

        @Override
        public R await() {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }
}
