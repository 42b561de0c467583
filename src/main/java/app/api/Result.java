package app.api;

import com.google.android.gms.common.api.Status;

/**
 * The outcome of an API call; its status tells whether the call succeeded.
 */
public interface Result {
    /**
     * Every result type exposes this, so failure handling needs no knowledge of the type.
     */
    Status getStatus();
}
