package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

/**
 * Five numbered settings carried in a parcel; RootTelemetryConfigurationCreator reads them
 * back.
 */
public final class RootTelemetryConfiguration extends ParcelableBase {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new RootTelemetryConfigurationCreator();
    private final int a;
    private final boolean b;
    private final boolean c;
    private final int d;
    private final int e;

    public RootTelemetryConfiguration(int a, boolean b, boolean c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginWrite(out);
        ParcelWriter.writeInt(out, 1, a);
        ParcelWriter.writeBoolean(out, 2, b);
        ParcelWriter.writeBoolean(out, 3, c);
        ParcelWriter.writeInt(out, 4, d);
        ParcelWriter.writeInt(out, 5, e);
        ParcelWriter.finishWrite(out, start);
    }
}
