/* Stand-in for Play Services' ResolvableApiException (common api), which the registry does not serve: an ApiException
   whose status carries a resolution. */
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    /**
     * There is no startResolutionForResult() here.
     */
    public ResolvableApiException(Status status) {
        super(status);
    }
}
