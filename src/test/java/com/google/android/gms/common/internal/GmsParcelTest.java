/*
 * Checks that ApiExceptionUtil.fromStatus picks the exception class from the status, and that
 * RootTelemetryConfiguration and GetAccountInfoUserList survive a Parcel round trip. The settings
 * test compares marshalled bytes before and after reading back, so every field must be written and
 * read in the same order. The list test copies the read-back list and then adds to the copy.
 */
package com.google.android.gms.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.GetAccountInfoUserList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GmsParcelTest {
    @Test
    public void exceptionFollowsTheResolution() {
        PendingIntent fix = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        // A status carrying a PendingIntent should give a ResolvableApiException, and one without
        // a resolution a plain ApiException. The second check compares the simple name because the
        // subclass is also an ApiException.
        assertTrue(ApiExceptionUtil.fromStatus(new Status(6, null, fix)) instanceof ResolvableApiException);
        assertEquals("ApiException", ApiExceptionUtil.fromStatus(new Status(8)).getClass().getSimpleName());
    }

    @Test
    public void settingsReadBack() {
        byte[] written = marshall(new RootTelemetryConfiguration(3, true, false, 500, 7));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(written, 0, written.length);
        // unmarshall leaves the position at the end of the data, so it is reset to 0 before
        // reading.
        parcel.setDataPosition(0);
        assertTrue(Arrays.equals(written, marshall(RootTelemetryConfiguration.CREATOR.createFromParcel(parcel))));
    }

    @Test
    public void listReadsBackAsACopy() {
        GetAccountInfoUserList list = new GetAccountInfoUserList();
        Bundle user = new Bundle();
        user.putString("uid", "u1");
        list.getUsers().add(user);
        Parcel parcel = Parcel.obtain();
        list.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GetAccountInfoUserList copy =
                GetAccountInfoUserList.copyOf(GetAccountInfoUserList.CREATOR.createFromParcel(parcel));
        // Adding a Bundle shows the copy's list can be changed, while the user read from the
        // parcel stays first with uid u1.
        copy.getUsers().add(new Bundle());
        assertEquals("u1", ((Bundle) copy.getUsers().get(0)).getString("uid"));
        assertEquals(2, copy.getUsers().size());
    }

    private static byte[] marshall(RootTelemetryConfiguration settings) {
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        return parcel.marshall();
    }
}
