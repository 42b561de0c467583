package zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * A set of convenience methods for working with zipped files.
 */
final class ZipFiles {

    /**
     * Computes the CRC32 of the region described by the given End Of Central Directory fields.
     * @param file File to calculate the CRC of
     * @param eocd Offset and size of the region to read
     * @return CRC of the region as a long
     * @throws IOException If an IO error occurs
     */
    static long computeCentralDirectoryCrc(
            RandomAccessFile file,
            EndOfCentralDirectory eocd)
            throws IOException {
        CRC32 crc = new CRC32();
        long remaining = eocd.size;
        file.seek(eocd.offset);

        // Each read asks for at most 16384 bytes, the buffer size, and never more than is left of
        // the region.
        int size = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];
        // The loop ends when the region is used up or the file ends early. A short file gives the
        // CRC of only the bytes actually read.
        while (true) {
            int len = file.read(buffer, 0, size);
            if (len != -1) {
                crc.update(buffer, 0, len);
                remaining -= len;
                // With a zero-size region, the first read asks for 0 bytes and returns 0, so the
                // CRC of no data is returned.
                if (remaining != 0) {
                    size = (int) Math.min(16384L, remaining);
                    continue;
                }
            }
            return crc.getValue();
        }
    }

    /** A struct holding interesting fields of the End Of Central Directory. */
    static class EndOfCentralDirectory {
        long offset;
        long size;
    }

    /** Searches the end of the file for the End Of Central Directory and reads interesting fields. */
    static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile file)
            throws IOException, ZipException {
        // The last possible start of the record is 22 bytes from the end, which is where it sits
        // when the archive comment is empty.
        long scanOffset = file.length() - 22; // 22 == length of end of central directory without file comment
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }

        // A comment can be at most 65535 bytes, so the search goes back no further than 65536
        // bytes. It stops at the file start for small files.
        long stopOffset = scanOffset - 65536L;
        if (stopOffset < 0) {
            stopOffset = 0;
        }

        // readInt is big-endian but zip fields are little-endian, so the signature is byte-swapped
        // to compare directly.
        int endOfCentralDirectorySignature = Integer.reverseBytes(0x06054b50);

        while (true) {
            file.seek(scanOffset);
            if (file.readInt() == endOfCentralDirectorySignature) {
                break;
            }

            // Moves back one byte at a time, because a record that follows a comment can start at
            // any offset.
            scanOffset--;
            if (scanOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
        file.skipBytes(2); // diskNumber
        file.skipBytes(2); // diskWithCentralDirStart
        file.skipBytes(2); // numEntriesInCentralDirectoryOnThisDisk
        file.skipBytes(2); // numEntriesInCentralDirectory
        EndOfCentralDirectory eocd = new EndOfCentralDirectory();
        // Both fields are unsigned 32-bit little-endian values. The mask keeps values such as
        // 0xFFFFFFFF positive (4294967295) rather than -1.
        eocd.size = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
        eocd.offset = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
        return eocd;
    }

    static long computeArchiveCrc(File zipFile) throws IOException {
        // The file is closed in the finally block even when no record is found or a read fails.
        RandomAccessFile file = new RandomAccessFile(zipFile, "r");
        try {
            EndOfCentralDirectory eocd = findEndOfCentralDirectory(file);
            return computeCentralDirectoryCrc(file, eocd);
        } finally {
            file.close();
        }
    }
}
