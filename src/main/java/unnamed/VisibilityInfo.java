package unnamed;

import java.io.IOException;

/**
 * The post's visibility results (limits that the server placed on how it is shown).
 * The post carries it and writes it with the rest of its data; no caller reads a field of it, so it holds
 * none yet.
 */
public class VisibilityInfo {

    public static final Serializer2<VisibilityInfo> SERIALIZER = new ObjectSerializer2<VisibilityInfo>() {
        @Override
        protected void serialize(Output<?> output, VisibilityInfo value) throws IOException {
        }

        @Override
        protected VisibilityInfo deserialize(Input input, int version) {
            return new VisibilityInfo();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VisibilityInfo;
    }

    @Override
    public int hashCode() {
        return VisibilityInfo.class.hashCode();
    }
}
