/*
 * Holds a dismissal key and optional context text, compares and hashes them by both fields, and
 * writes them to a stream through a nested serializer that reads the fields back in the same order
 * it writes them.
 */
package unnamed;

import java.io.IOException;

/**
 * A timeline item's feedback: the key that a dismissal sends back and the context text shown with it.
 */
public class FeedbackInfo {
    public static final Serializer2<FeedbackInfo> SERIALIZER = new FeedbackInfoSerializer();

    public final String key;
    public final StringWrapper2 displayContext;

    public FeedbackInfo(String key, StringWrapper2 displayContext) {
        this.key = key;
        this.displayContext = displayContext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedbackInfo)) {
            return false;
        }
        FeedbackInfo other = (FeedbackInfo) o;
        return ObjectUtils.equals(key, other.key) && ObjectUtils.equals(displayContext, other.displayContext);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items always hash alike.
        return ObjectUtils.hash(key, displayContext);
    }

    private static final class FeedbackInfoSerializer extends ObjectSerializer2<FeedbackInfo> {
        @Override
        protected FeedbackInfo read(Input input, int version) throws IOException, ClassNotFoundException {
            // Reads in write's order, key then the nullable context, and ignores the version;
            // changing either method's order alone breaks reading stored items.
            return new FeedbackInfo(input.readString(), input.readNullable(StringWrapper2.CODEC));
        }

        @Override
        protected void write(Output output, FeedbackInfo info) throws IOException {
            output.writeString(info.key);
            output.writeNullable(info.displayContext, StringWrapper2.CODEC);
        }
    }
}
