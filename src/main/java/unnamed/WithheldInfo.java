package unnamed;

import java.io.IOException;

/**
 * Where a post is withheld from view (the post's withheld information).
 * The post carries it and writes it with the rest of its data; no caller reads a field of it, so it holds
 * none yet.
 */
public class WithheldInfo {

    public static final Serializer2<WithheldInfo> SERIALIZER = new ObjectSerializer2<WithheldInfo>() {
        @Override
        protected void serialize(Output<?> output, WithheldInfo value) throws IOException {
        }

        @Override
        protected WithheldInfo deserialize(Input input, int version) {
            return new WithheldInfo();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WithheldInfo;
    }

    @Override
    public int hashCode() {
        return WithheldInfo.class.hashCode();
    }
}
