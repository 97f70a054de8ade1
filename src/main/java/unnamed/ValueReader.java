package unnamed;

import com.twitter.util.serialization.util.SerializationException;

import java.io.IOException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract API for reading serialized values.
 */
public abstract class ValueReader extends SerializationStream {

    /**
     * Result of readHeader: the record's version number plus a flag for whether the record uses a
     * compact encoding.
     */
    public static final class VersionHeader {
        public final int version;
        public final boolean isCompact;

        public VersionHeader(int version, boolean isCompact) {
            this.version = version;
            this.isCompact = isCompact;
        }
    }

    /** Reads a long. */
    public abstract long readLong() throws IOException;

    /** Reads an object. */
    @NonNull
    public final <T> T readObject(@NonNull ObjectSerializer<T> serializer) throws IOException, ClassNotFoundException {
        // A serializer that yields null fails the check below instead of handing null to the
        // caller.
        T object = serializer.deserialize(this);
        ObjectChecks.checkNotNull(object);
        return object;
    }

    /** Reads a string that must not be null. */
    @NonNull
    public final String readString() throws IOException {
        // Reads the nullable form and rejects null, so callers of this method never see a missing
        // string.
        String string = readNullableString();
        ObjectChecks.checkNotNull(string);
        return string;
    }

    /**
     * Skips over a field.
     */
    public abstract void skipField() throws IOException;

    public ValueReader() {
        super(5);
    }

    /**
     * Reads the properties of a versioned object record into {@code result}, unless the stream
     * marks the record as skipped.
     *
     * @throws SerializationException if the version number in the stream is > the maximum supported
     * version.
     */
    public final <T, B extends ObjectBuilder<T>> void readVersionedObject(
        @NonNull BuilderSerializer<T, B> serializer,
        @NonNull B result
    ) throws IOException, ClassNotFoundException {
        // Only read the record when the stream does not mark it as skipped.
        if (!RecordMarkers.isSkipped(this)) {
            // Read the record's version header.
            VersionHeader header = readHeader();
            // Versions equal to or below maxVersion are accepted. With maxVersion 2, a stream
            // version of 3 throws before any property is read.
            if (header.version > serializer.maxVersion) {
                throw new SerializationException("Version number found (" + header.version
                    + ") is greater than the maximum supported value (" + serializer.maxVersion + ")");
            }
            serializer.deserializeInto(this, result, header.version);
            // Reached only for records that are not skipped. A skipped record consumes neither a
            // header nor an end marker here.
            endVersionedObject();
        }
    }

    /**
     * Reads a variable-length integer.
     */
    public abstract int readVarInt() throws IOException;

    /** Reads an encoding header from the stream. */
    @NonNull
    public abstract VersionHeader readHeader() throws IOException;

    /**
     * Reads a nullable string.
     */
    @Nullable
    public abstract String readNullableString() throws IOException;

    /**
     * Provides the {@link SerializationContext} of this reader.
     */
    @NonNull
    public abstract SerializationContext getReadContext();

    /**
     * Reads a byte.
     */
    public abstract byte readByte();

    /**
     * Reads a boolean.
     */
    public abstract boolean readBoolean() throws IOException;

    /**
     * Peeks at a byte.
     */
    public abstract byte peekByte() throws IOException;

    /**
     * Reads a byte array.
     */
    public abstract byte[] readBytes() throws IOException;

    /**
     * Reads a double.
     */
    public abstract double readDouble() throws IOException;

    /**
     * Reads a float.
     */
    public abstract float readFloat() throws IOException;

    /**
     * Reads an integer.
     */
    public abstract int readInt() throws IOException;

    /**
     * Ends the current versioned object.
     */
    public abstract void endVersionedObject() throws IOException;
}
