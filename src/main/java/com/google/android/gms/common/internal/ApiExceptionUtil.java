package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionUtil {
    /**
     * Picks ResolvableApiException when the status has a resolution, otherwise the plain ApiException.
     */
    public static ApiException fromStatus(Status status) {
        // Callers can test for ResolvableApiException to offer the user the status's resolution.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
