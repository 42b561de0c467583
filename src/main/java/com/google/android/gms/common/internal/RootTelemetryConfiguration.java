/*
 * Carries five immutable telemetry settings and flattens them into a Parcel with ParcelWriter.
 * Each value is written under a numbered field id, and all of them sit between the header that
 * beginWrite opens and finishWrite closes. CREATOR is the Parcelable entry point that rebuilds an
 * instance when the parcel is read.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

/**
 * Play Services' telemetry settings: a version, whether method invocations and their timings are
 * reported, and how reports are batched. RootTelemetryConfigurationCreator reads them back.
 */
public final class RootTelemetryConfiguration extends ParcelableBase {
    /**
     * Android looks up a static field named exactly CREATOR to read parcels of this class.
     */
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new RootTelemetryConfigurationCreator();
    private final int version;
    private final boolean methodInvocationTelemetryEnabled;
    private final boolean methodTimingTelemetryEnabled;
    private final int batchPeriodMillis;
    private final int maxMethodInvocationsInBatch;

    public RootTelemetryConfiguration(int version, boolean methodInvocationTelemetryEnabled,
            boolean methodTimingTelemetryEnabled, int batchPeriodMillis, int maxMethodInvocationsInBatch) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position that beginWrite returns is handed to finishWrite, so every field write must
        // fall between these two calls.
        int start = ParcelWriter.beginWrite(out);
        // The field ids 1 to 5 must stay in step with the ids the reader expects; if one is
        // renumbered, that value is not read back.
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeBoolean(out, 2, methodInvocationTelemetryEnabled);
        ParcelWriter.writeBoolean(out, 3, methodTimingTelemetryEnabled);
        ParcelWriter.writeInt(out, 4, batchPeriodMillis);
        ParcelWriter.writeInt(out, 5, maxMethodInvocationsInBatch);
        ParcelWriter.finishWrite(out, start);
    }
}
