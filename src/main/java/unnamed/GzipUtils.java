/*
 * Gzip-compresses a byte array in memory and turns any IOException into an unchecked
 * RuntimeException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {
    public static byte[] compress(byte[] bArr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            try {
                gZIPOutputStream.write(bArr);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                // The gzip stream has to be closed before toByteArray so its last compressed data
                // and trailer reach the buffer.
                FileUtils2.closeQuietly(gZIPOutputStream);
            }
        } catch (IOException e2) {
            throw new RuntimeException(e2);
        } finally {
            // Closing a ByteArrayOutputStream has no effect on its contents.
            FileUtils2.closeQuietly(byteArrayOutputStream);
        }
        return byteArrayOutputStream.toByteArray();
    }
}
