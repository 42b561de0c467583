package p5;

import com.google.android.gms.common.api.Status;

public class b_2 {
    /**
     * Picks m5.j_2 when status.u2() is true, otherwise the plain m5.b_2.
     */
    public static m5.b_2 a(Status status) {
        return status.u2() ? new m5.j_2(status) : new m5.b_2(status);
    }
}
