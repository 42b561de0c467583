/*
 * Holds a list and writes it to a Parcel as field 2, with the public CREATOR built in the static
 * block. The public constructor starts with an empty modifiable list, while the list constructor
 * wraps the given list read-only. copyOf always yields a modifiable copy, whichever way the source
 * was built.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import app.credentials.Preconditions;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parcelable wrapper holding a list.
 */
public final class GetAccountInfoUserList extends ParcelableBase {
    public static final Parcelable.Creator<GetAccountInfoUserList> CREATOR;
    private final List o;

    public GetAccountInfoUserList() {
        this.o = new ArrayList();
    }

    /**
     * Copies the source's list into a new, modifiable one; a null or empty list gives an empty
     * copy.
     */
    public static GetAccountInfoUserList copyOf(GetAccountInfoUserList source) {
        Preconditions.requireNonNull(source);
        List users = source.getUsers();

        GetAccountInfoUserList userInfoList = new GetAccountInfoUserList();
        if (users != null && !users.isEmpty()) {
            userInfoList.o.addAll(users);
        }

        return userInfoList;
    }

    /**
     * Returns the backing list itself: changes through it alter this object when built empty, and
     * fail when built from a list.
     */
    public final List getUsers() {
        return this.o;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start value from beginWrite is handed to finishWrite, so the two calls bracket the
        // list write.
        int start = ParcelWriter.beginWrite(out);
        ParcelWriter.writeTypedList(out, 2, this.o, false);
        ParcelWriter.finishWrite(out, start);
    }

    GetAccountInfoUserList(List users) {
        // The given list is wrapped, not copied, so later changes to it show through; null becomes
        // an immutable empty list.
        this.o = users == null ? Collections.emptyList() : Collections.unmodifiableList(users);
    }

    static {
        CREATOR = new GetAccountInfoUserListCreator();
    }
}
