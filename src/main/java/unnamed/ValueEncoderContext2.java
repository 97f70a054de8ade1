/*
 * Single-use writer that forwards one value to ProtoDataEncoder, using the descriptor and nesting
 * flag set by reset. A second write before the next reset throws EncodingException. Booleans are
 * sent as ints: 1 for true and 0 for false.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * A {@link ValueWriter} that passes single values on to {@link ProtoDataEncoder}.
 */
final class ValueEncoderContext2 implements ValueWriter {

    private final ProtoDataEncoder parentEncoder;
    private boolean valueSet = false;

    private vig valueEncoder;
    private boolean isNested = false;

    ValueEncoderContext2( ProtoDataEncoder parentEncoder) {
        this.parentEncoder = parentEncoder;
    }

    /**
     * Marks the value as written before the encode runs, so even a failed encode blocks further
     * writes until reset.
     */
    private final void checkNotEncoded() {
        if (valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
    }

    /**
     * Must be called before each value. It clears the written flag and sets the descriptor and
     * nested flag that every later encode call passes on.
     */
    final void reset(vig fieldDescriptor, boolean inline) {
        this.valueSet = false;
        this.valueEncoder = fieldDescriptor;
        this.isNested = inline;
    }

    @Override
    public final ValueWriter writeString( String value) throws IOException {
        checkNotEncoded();
        this.parentEncoder.encodeString(this.valueEncoder, value, this.isNested);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(boolean value) throws IOException {
        checkNotEncoded();
        this.parentEncoder.encodeInt(this.valueEncoder, value ? 1 : 0, this.isNested);
        return this;
    }
}
