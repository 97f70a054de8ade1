/*
 * Holds four optional ranges and carries its own serializer. The serializer writes each one as a
 * nullable BoundedRange in the order value, extra, detail, note, and reads them back in that same
 * order. No version number is checked on read, so those four slots are the whole stored layout.
 */
package unnamed;

import java.io.IOException;

/**
 * The texts that an onboarding record shows about itself: its value and extra text, and two more
 * optional texts (a detail and a note). Any of them may be null.
 */
public class MetadataInfo {
    public static final Serializer2<MetadataInfo> SERIALIZER = new MetadataInfoSerializer();

    private final BoundedRange value;
    private final BoundedRange extra;
    private final BoundedRange detail;
    private final BoundedRange note;

    public MetadataInfo(BoundedRange value, BoundedRange extra, BoundedRange detail, BoundedRange note) {
        this.value = value;
        this.extra = extra;
        this.detail = detail;
        this.note = note;
    }

    public BoundedRange getValue() {
        return value;
    }

    public BoundedRange getExtra() {
        return extra;
    }

    public BoundedRange getDetail() {
        return detail;
    }

    public BoundedRange getNote() {
        return note;
    }

    private static final class MetadataInfoSerializer extends ObjectSerializer2<MetadataInfo> {
        @Override
        protected void serializeObject(Output output, MetadataInfo info) throws IOException {
            // The write order here is the stored format; changing it without changing the read
            // below would put each stored range into the wrong field.
            output.writeNullable(info.value, BoundedRange.SERIALIZER).writeNullable(info.extra, BoundedRange.SERIALIZER)
                    .writeNullable(info.detail, BoundedRange.SERIALIZER).writeNullable(info.note, BoundedRange.SERIALIZER);
        }

        @Override
        protected MetadataInfo deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            // Java evaluates arguments left to right, so the four reads fill the constructor's
            // parameters in the order they were written.
            return new MetadataInfo(input.readNullable(BoundedRange.SERIALIZER), input.readNullable(BoundedRange.SERIALIZER),
                    input.readNullable(BoundedRange.SERIALIZER), input.readNullable(BoundedRange.SERIALIZER));
        }
    }
}
