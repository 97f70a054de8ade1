/*
 * Lets a field encoder write exactly one value per field. reset binds the next field descriptor
 * and skip-default flag. Each write call checks that nothing has been written since then and
 * forwards the value to the parent FieldEncoder.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

final class ValueEncoderContext implements ValueWriter
{
    private final FieldEncoder parent;
    private boolean encoded = false;
    private FieldDescriptor fieldDescriptor;
    private boolean skipDefault = false;

    ValueEncoderContext(FieldEncoder parent)
    {
        this.parent = parent;
    }

    private final void checkNotEncoded()
    {
        // A second write before the next reset throws EncodingException.
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            encoded = true;
        }
    }

    /**
     * Must run before each field's write; until the first call the descriptor is null.
     */
    final void reset(FieldDescriptor fieldDescriptor, boolean skipDefault)
    {
        this.encoded = false;
        this.fieldDescriptor = fieldDescriptor;
        this.skipDefault = skipDefault;
    }

    @Override
    public final ValueWriter writeString(String value) throws IOException
    {
        this.checkNotEncoded();
        this.parent.encodeString(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(boolean value) throws IOException
    {
        this.checkNotEncoded();
        FieldEncoder inner = this.parent;
        FieldDescriptor field = this.fieldDescriptor;
        // Booleans go to the parent as int 1 or 0.
        int i = value ? 1 : 0;
        boolean skipDefault = this.skipDefault;
        inner.encodeInt(field, i, skipDefault);
        return this;
    }
}
