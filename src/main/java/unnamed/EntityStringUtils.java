/*
 * Reads a Streamable entity's whole content into a String, decoding with the charset named in its
 * content type, else a caller-given default, else Charsets.DEFAULT. toEntityString is the form
 * with no default charset.
 */
package unnamed;

import com.twitter.network.apache.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public final class EntityStringUtils {

    public static String toEntityString(final Streamable entity) throws IOException, ParseException {
        // With no default charset, an unsupported charset in the content type ends in
        // UnsupportedEncodingException.
        return toEntityStringWithCharset(entity, null);
    }

    public static String toEntityStringWithCharset(final Streamable entity, final Charset defaultCharset) throws IOException, ParseException {
        Args.notNull(entity, "Entity");
        InputStream instream = entity.openStream();
        // A null stream yields a null result and leaves nothing to close.
        if (instream == null) {
            return null;
        }

        Reader reader;
        char[] tmp;
        try {
            // Longer entities are rejected because the length becomes the int capacity of the
            // buffer.
            Args.check(entity.getLength() <= 2147483647L, "HTTP entity too large to be buffered in memory");
            int i = (int) entity.getLength();
            // A negative length, meaning unknown, gives an initial capacity of 4096.
            if (i < 0) {
                i = 4096;
            }
            Charset charset = null;

            try {
                ContentType contentType = ContentType.parse(entity);
                if (contentType != null) {
                    charset = contentType.getCharset();
                }
            } catch (final UnsupportedCharsetException e) {
                // With a default charset the exception is swallowed, charset stays null and the
                // default is used instead.
                if (defaultCharset == null) {
                    throw new UnsupportedEncodingException(e.getMessage());
                }
            }

            if (charset == null) {
                charset = defaultCharset;
            }

            if (charset == null) {
                charset = Charsets.DEFAULT;
            }
            reader = new InputStreamReader(instream, charset);
            TextBuilder buffer = new TextBuilder(i);
            tmp = new char[1024];

            int l;
            // Reads 1024-char chunks until read returns -1, appending only the l chars actually
            // read.
            while((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }

            return buffer.toString();
        } finally {
            // Closes the raw stream in every outcome, including a failed parse or read.
            instream.close();
        }
    }
}
