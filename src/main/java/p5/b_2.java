package p5;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class b_2 {
    /**
     * Picks ResolvableApiException when the status has a resolution, otherwise the plain ApiException.
     */
    public static ApiException a(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
