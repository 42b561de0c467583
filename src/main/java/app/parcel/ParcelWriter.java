package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes a parcel as an object header followed by numbered fields; each header is followed by the
 * size of what it holds, so a reader can skip fields it does not know (see ParcelUtils).
 */
public final class ParcelWriter {
    /** Field id of the object header. */
    static final int OBJECT_HEADER = 0x4F45;

    private ParcelWriter() {
    }

    /** Starts the object; returns the position that finishWrite needs. */
    public static int beginWrite(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    /** Ends the object started at start, recording its size. */
    public static void finishWrite(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot sits just before start, written as 0 by beginField; it is overwritten in
        // place, then writing resumes at end.
        parcel.setDataPosition(start - 4);
        // The size leaves out the header and size ints: a field holding one int gives 4.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int start = beginField(parcel, id);
        parcel.writeInt(value);
        finishWrite(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    /** A null value is left out, or written as an empty field when writeNull is set. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        // A field left out has no header at all; an empty field reads back as null through
        // ParcelUtils.
        if (value == null && !writeNull) {
            return;
        }
        int start = beginField(parcel, id);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
        finishWrite(parcel, start);
    }

    /** A null list is left out, or written as an empty field when writeNull is set. */
    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null && !writeNull) {
            return;
        }
        int start = beginField(parcel, id);
        if (list != null) {
            parcel.writeTypedList(list);
        }
        finishWrite(parcel, start);
    }

    private static int beginField(Parcel parcel, int id) {
        // 0xFFFF in the upper half tells the reader the size is in the next int; finishWrite
        // replaces the 0.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned position is where the field's contents begin, right after the size slot.
        return parcel.dataPosition();
    }
}
