/* Stand-in for an internal class of Firebase Auth (not served): the creator of its user list parcel,
   GetAccountInfoUserList, reading field 2 as its list. The element type is not known from the callers; the stand-in
   reads each element as a Bundle. */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

import java.util.List;

public final class GetAccountInfoUserListCreator implements Parcelable.Creator<GetAccountInfoUserList> {
    @Override
    public GetAccountInfoUserList createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readEnd(parcel);
        List<Bundle> list = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            if (ParcelUtils.getFieldId(header) == 2) {
                list = ParcelUtils.readTypedList(parcel, header, Bundle.CREATOR);
            } else {
                ParcelUtils.skipUnknownField(parcel, header);
            }
        }
        ParcelUtils.finishRead(parcel, end);
        return new GetAccountInfoUserList(list);
    }

    @Override
    public GetAccountInfoUserList[] newArray(int size) {
        return new GetAccountInfoUserList[size];
    }
}
