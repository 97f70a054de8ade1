package unnamed;

import java.io.IOException;

/**
 * Where the app was installed or opened from, as the flow start info reports it to the server: the
 * install referrer and its link namespace.
 */
public class ReferrerInfo {
    public static final Serializer2<ReferrerInfo> SERIALIZER = new ObjectSerializer2<ReferrerInfo>() {
        @Override
        protected void serializeObject(Output output, ReferrerInfo obj) throws IOException {
            output.writeString(obj.referrer).writeString(obj.linkns);
        }

        @Override
        protected ReferrerInfo deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            return new ReferrerInfo(input.readString(), input.readString());
        }
    };

    public final String referrer;
    public final String linkns;

    public ReferrerInfo(String referrer, String linkns) {
        this.referrer = referrer;
        this.linkns = linkns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerInfo)) return false;
        ReferrerInfo other = (ReferrerInfo) o;
        return ObjectUtils.equals(referrer, other.referrer) && ObjectUtils.equals(linkns, other.linkns);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(referrer, linkns);
    }
}
