package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads what ParcelWriter writes: an object header, then numbered fields, each with its size.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Reads the object header; returns the position where the object ends. */
    public static int readEnd(Parcel parcel) {
        // Order matters: the size may come from the next int, so the start is taken only after it
        // is read.
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // With the size int at position 4 and size 40, start is 8 and the object ends at 48.
        return start + size;
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // The lower 16 bits are the field id; the upper 16 hold the size or the 0xFFFF marker.
        return header & 0xFFFF;
    }

    public static int readInt(Parcel parcel, int header) {
        // The size is read past, not checked; the value is the next int.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    /** An empty field gives null. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        // Jumps to the recorded end, so a creator that reads less or more still leaves the parcel
        // at the next field.
        parcel.setDataPosition(start + size);
        return value;
    }

    /** An empty field gives null. */
    public static <T> List<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        List<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return list;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Uses only the recorded size, so a field the reader does not know never needs parsing.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Throws unless reading stopped exactly at end. */
    public static void finishRead(Parcel parcel, int end) {
        // Called with readEnd's result after the last field; any other position means the sizes
        // and contents disagree.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end + " at " + parcel.dataPosition());
        }
    }

    /** The size is in the header's upper half, or in the next int when that half is 0xFFFF. */
    private static int readSize(Parcel parcel, int header) {
        // Short form: header 0x00284F45 holds size 0x28, that is 40. ParcelWriter always writes
        // 0xFFFF and a separate size int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
