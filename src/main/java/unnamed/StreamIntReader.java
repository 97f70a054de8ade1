/*
 * Reads i bytes from a stream into an int, little-endian when z is true and big-endian otherwise,
 * failing on early end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class StreamIntReader {
    StreamIntReader() {
    }

    public static int readInt(InputStream inputStream, int i, boolean z) throws IOException {
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            int read = inputStream.read();
            if (read != -1) {
                if (z) {
                    // Bytes 0x01 then 0x02 give 0x0201 here; the big-endian branch gives 0x0102.
                    i2 |= (read & 255) << (i3 * 8);
                } else {
                    i2 = (i2 << 8) | (read & 255);
                }
            } else {
                throw new IOException("no more bytes");
            }
        }
        return i2;
    }
}
