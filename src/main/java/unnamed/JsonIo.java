/*
 * Reads and writes JsonElement2 trees through TypeAdapters.X, and adapts any Appendable into a
 * Writer. parse maps low-level failures onto Gson's exception types, with a special case for a
 * stream that ends before its first token. AppendableWriter forwards every write to its target
 * without buffering, reusing one CharSequence view over each incoming char array.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class JsonIo {

    public static JsonElement2 parse(JsonTokenReader reader) throws JsonParseException {
        // Stays true only if peek itself hits the end of input, which separates empty input from
        // input cut short mid-value.
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return TypeAdapters.X.read(reader);
        } catch (EOFException e) {
            if (isEmpty) {
                // Empty input yields r5l.a instead of an exception.
                return r5l.a;
            }
            // Input that ended after at least one token is treated as malformed.
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e2) {
            throw new JsonSyntaxException(e2);
        } catch (IOException e3) {
            // This catch must follow the EOF and malformed catches, since both are IOException
            // subtypes; any other I/O failure becomes a JsonIOException.
            throw new JsonIOException(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxException(e4);
        }
    }

    public static void write(JsonElement2 element, JsonTokenWriter writer) throws IOException {
        TypeAdapters.X.write(writer, element);
    }

    public static Writer asWriter(Appendable appendable) {
        // A Writer argument is returned as is, so no wrapper is added.
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    private static final class AppendableWriter extends Writer {
        private final CharArrayCharSequence charBuffer = new CharArrayCharSequence();
        private final Appendable target;

        AppendableWriter(Appendable target2) {
            this.target = target2;
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            this.charBuffer.chars = chars;
            // Appendable takes an end index, not a length; offset 2 with length 3 appends chars 2
            // to 4.
            this.target.append(this.charBuffer, offset, length + offset);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public void write(int i) throws IOException {
            // The cast keeps the low 16 bits of i, as Writer.write(int) specifies.
            this.target.append((char) i);
        }

        static class CharArrayCharSequence implements CharSequence {
            /**
             * Replaced on every write; length reports the whole array, and the range actually used
             * comes from append's start and end.
             */
            char[] chars;

            CharArrayCharSequence() {
            }

            @Override
            public int length() {
                return this.chars.length;
            }

            @Override
            public char charAt(int idx) {
                return this.chars[idx];
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new String(this.chars, start, end - start);
            }
        }
    }
}
