package unnamed;

import java.io.IOException;

/**
 * The contributor who posted for the author's account.
 * The post carries it and writes it with the rest of its data; no caller reads a field of it, so it holds
 * none yet.
 */
public class ContributorInfo {

    public static final Serializer2<ContributorInfo> SERIALIZER = new ObjectSerializer2<ContributorInfo>() {
        @Override
        protected void serialize(Output<?> output, ContributorInfo value) throws IOException {
        }

        @Override
        protected ContributorInfo deserialize(Input input, int version) {
            return new ContributorInfo();
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ContributorInfo;
    }

    @Override
    public int hashCode() {
        return ContributorInfo.class.hashCode();
    }
}
