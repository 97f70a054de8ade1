package unnamed;

/**
 * Basic implementation for formatting headers.
 */
public class BasicHeaderFormatter {
    /**
     * A default instance of this class.
     *
     * @deprecated  use {@link #INSTANCE}
     */
    @Deprecated
    public final static BasicHeaderFormatter DEFAULT = new BasicHeaderFormatter();

    /**
     * A default instance of this class.
     */
    public final static BasicHeaderFormatter INSTANCE = new BasicHeaderFormatter();

    /**
     * Writes "name: value" of the header into the buffer.
     *
     * @param buffer    the buffer into which to format
     * @param header    the header to format
     */
    protected void writeHeader(final TextBuffer buffer, final HeaderElement header) {
        final String name = header.getName();
        final String value = header.getValue();

        // Reserves the name length plus 2 for ": ", plus the value length. For example, "Host"
        // with "a.b" needs 4 + 2 + 3 = 9.
        int len = name.length() + 2;
        // A null value still writes "name: ", with nothing after the separator.
        if (value != null) {
            len += value.length();
        }

        buffer.ensureCapacity(len);

        buffer.append(name);
        buffer.append(": ");
        if (value != null) {
            buffer.append(value);
        }
    }

    /**
     * Formats a header.
     *
     * @param buffer    the buffer to use, or {@code null} to create a new one
     * @param header    the header to format
     *
     * @return  the buffer of a {@link BufferedHeaderElement}, or otherwise the
     *          initialized buffer holding the formatted header
     */
    public TextBuffer formatHeader(final TextBuffer buffer, final HeaderElement header) {
        Checks.notNull(header, "Header");

        final TextBuffer result;
        // A buffered header returns its own buffer, and the passed buffer is then neither cleared
        // nor written.
        if (header instanceof BufferedHeaderElement) {
            result = ((BufferedHeaderElement)header).getBuffer();
        } else {
            result = initBuffer(buffer);
            writeHeader(result, header);
        }

        return result;
    }

    /**
     * Initializes a new buffer.
     * If there is a buffer, it will be cleared.
     *
     * @param buffer    the buffer to initialize, or {@code null}
     *                  to create a new buffer
     *
     * @return  the initialized or created buffer, ready to use
     */
    protected TextBuffer initBuffer(TextBuffer buffer) {
        if (buffer != null) {
            buffer.clear();
        } else {
            // Starts with capacity 64. writeHeader calls ensureCapacity with the full length
            // before appending.
            buffer = new TextBuffer(64);
        }

        return buffer;
    }
}
