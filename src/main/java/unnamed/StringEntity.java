/*
 * HTTP entity that holds a string encoded to bytes once, at construction. Those bytes give the
 * content length and the output of writeTo, and a fresh input stream is made from them on each
 * read.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public class StringEntity extends AbstractHttpEntity implements Cloneable {
    protected final byte[] bytes;

    public StringEntity(String content) {
        this(content, ContentType.DEFAULT_TEXT);
    }

    public StringEntity(String content, String charset) throws UnsupportedCharsetException {
        // The charset name builds a text/plain content type. The throws clause declares
        // UnsupportedCharsetException for names the platform lacks.
        this(content, ContentType.create(ContentType.TEXT_PLAIN.getMimeType(), charset));
    }

    public StringEntity(String content, Charset charset) {
        this(content, ContentType.create(ContentType.TEXT_PLAIN.getMimeType(), charset));
    }

    public StringEntity(String content, ContentType contentType) throws UnsupportedCharsetException {
        super();
        Args.notNull(content, "Source string");
        // The charset falls back to HttpDefaults.CONTENT_CHARSET when contentType is null or has
        // no charset. A null contentType also leaves the entity's content type unset.
        final Charset charset = contentType != null ? contentType.getCharset() : null;
        this.bytes = content.getBytes(charset != null ? charset : HttpDefaults.CONTENT_CHARSET);
        if (contentType != null) {
            setContentType(contentType.toString());
        }
    }

    @Override
    public long getContentLength() {
        return bytes.length;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void writeTo(final OutputStream outStream) throws IOException {
        Args.notNull(outStream, "Output stream");
        outStream.write(bytes);
        // Flushes after writing the whole array and leaves the stream open for the caller to
        // close.
        outStream.flush();
    }
    @Override
    public InputStream getContent() {
        // A new stream is made on each call, so the content can be read more than once.
        return new ByteArrayInputStream(bytes);
    }
}
