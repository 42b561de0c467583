package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import app.result.r_2;
import q5.a_2;
import q5.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parcelable wrapper holding a list.
 */
public final class ll extends a_2 {
    public static final Parcelable.Creator<ll> CREATOR;
    private final List o;

    public ll() {
        this.o = new ArrayList();
    }

    /**
     * Copies the source's list into a new, modifiable ll; a null or empty list gives an empty
     * copy.
     */
    public static ll q2(ll source) {
        r_2.j(source);
        List users = source.r2();

        ll userInfoList = new ll();
        if (users != null && !users.isEmpty()) {
            userInfoList.o.addAll(users);
        }

        return userInfoList;
    }

    public final List r2() {
        return this.o;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The list is written as field 2 between the header start and the end marker.
        int start = c_2.a(out);
        c_2.u(out, 2, this.o, false);
        c_2.b(out, start);
    }

    ll(List users) {
        // A null list becomes an empty list. Otherwise a read-only view is kept, so later changes
        // to the caller's list still show through.
        this.o = users == null ? Collections.emptyList() : Collections.unmodifiableList(users);
    }

    static {
        CREATOR = new ml();
    }
}
