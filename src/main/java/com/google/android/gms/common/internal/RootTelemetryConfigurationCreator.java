/*
 * Walks tagged fields from a parcel until reaching the end position, keeps the last value per tag
 * one to five, skips other tags, and builds a RootTelemetryConfiguration.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

/**
 * Rebuilds a RootTelemetryConfiguration from a parcel whose fields are tagged by number, in any
 * order.
 */
public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readEnd(parcel);
        // Absent fields keep these defaults: zero for ints, false for booleans.
        int fifthValue = 0;
        boolean thirdValue = false;
        int fourthValue = 0;
        boolean secondValue = false;
        int firstValue = 0;
        // The loop ends once the position reaches end; a repeated tag overwrites the earlier
        // value.
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(header)) {
                case 1:
                    firstValue = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    secondValue = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 3:
                    thirdValue = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 4:
                    fourthValue = ParcelUtils.readInt(parcel, header);
                    break;
                case 5:
                    fifthValue = ParcelUtils.readInt(parcel, header);
                    break;
                default:
                    // Unknown tags are passed over by skipUnknownField, so later known fields
                    // still decode.
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishRead(parcel, end);
        // Argument order is tag 1 through 5, not the declaration order of the locals above.
        return new RootTelemetryConfiguration(firstValue, secondValue, thirdValue, fourthValue, fifthValue);
    }

    @Override
    public final Object[] newArray(int n) {
        return new RootTelemetryConfiguration[n];
    }
}
