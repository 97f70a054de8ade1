package unnamed;

import java.io.IOException;

/**
 * The place that a post is tagged with, from which its location is made.
 * The post carries it and writes it with the rest of its data; no caller reads a field of it, so it holds
 * none yet.
 */
public class QuotedStatus {

    public static final Serializer2<QuotedStatus> SERIALIZER = new ObjectSerializer2<QuotedStatus>() {
        @Override
        protected void serialize(Output<?> output, QuotedStatus value) throws IOException {
        }

        @Override
        protected QuotedStatus deserialize(Input input, int version) {
            return new QuotedStatus();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof QuotedStatus;
    }

    @Override
    public int hashCode() {
        return QuotedStatus.class.hashCode();
    }
}
