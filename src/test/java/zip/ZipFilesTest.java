/*
 * Checks ZipFiles.computeArchiveCrc against a CRC32 taken over the central directory of an archive
 * built in memory. It then checks that a file without an end record is rejected with ZipException.
 */
package zip;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ZipFilesTest {

    @Test
    public void archiveCrcIsTheCrcOfTheCentralDirectory() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        out.setComment("a comment of some length");
        for (String name : new String[] {"a.txt", "b/c.json"}) {
            out.putNextEntry(new ZipEntry(name));
            out.write(("content of " + name).getBytes("UTF-8"));
            out.closeEntry();
        }
        out.flush();
        // After the last closeEntry and the flush, every entry has been written, so the current
        // size is where close will start the central directory.
        int directoryStart = bytes.size();
        out.close();
        byte[] zip = bytes.toByteArray();
        // The end record is 22 bytes plus the comment, so the directory ends 22 + 24 = 46 bytes
        // before the end of the archive. The comment is ASCII, so its length in chars equals its
        // length in bytes.
        int directoryEnd = zip.length - 22 - "a comment of some length".length();
        CRC32 expected = new CRC32();
        expected.update(Arrays.copyOfRange(zip, directoryStart, directoryEnd));

        File file = File.createTempFile("archive", ".zip");
        file.deleteOnExit();
        Files.write(file.toPath(), zip);
        assertEquals(expected.getValue(), ZipFiles.computeArchiveCrc(file));

        // Sixty-four zero bytes hold no end record, so the call must throw ZipException, and
        // returning normally fails the test.
        Files.write(file.toPath(), new byte[64]);
        try {
            ZipFiles.computeArchiveCrc(file);
            throw new AssertionError("no end record, yet no ZipException");
        } catch (ZipException expectedFailure) {
            // a file without the end-of-central-directory record is not a zip
        }
    }
}
