/*
 * Value object for a bounce error: an int sub-error code plus an optional location and deeplink
 * string. It comes with a binary serializer, field-by-field equality and a multi-line debug
 * string.
 */
package unnamed;

import java.io.IOException;

public class BounceError {
    /**
     * Shared serializer that writes and reads the three fields in one fixed order: code, then
     * location, then deeplink.
     */
    public static final Serializer2<BounceError> SERIALIZER = new Serializer();
    public final String bounceDeeplink;
    public final String bounceLocation;
    public final int subErrorCode;

    private static class Serializer extends ObjectSerializer2<BounceError> {
        @Override
        protected BounceError deserialize(Input input, int i) throws IOException {
            // Fields are read back in the order they were written, so changing the order in one
            // method without the other would shift values between fields.
            return new BounceError(input.readInt(), input.readNullableString(), input.readNullableString());
        }

        @Override
        protected void serialize(Output output, BounceError bounceError) throws IOException {
            output.writeInt(bounceError.subErrorCode).writeString(bounceError.bounceLocation).writeString(bounceError.bounceDeeplink);
        }
    }

    public BounceError(int subErrorCode, String bounceLocation, String bounceDeeplink) {
        this.subErrorCode = subErrorCode;
        this.bounceLocation = bounceLocation;
        this.bounceDeeplink = bounceDeeplink;
    }

    /**
     * The same instance is equal at once; otherwise a non-null argument must match on the code and
     * on both strings through StringUtilsKt.equal.
     */
    public boolean isSameAs(BounceError bounceError) {
        return this == bounceError || (bounceError != null && this.subErrorCode == bounceError.subErrorCode && StringUtilsKt.equal(this.bounceLocation, bounceError.bounceLocation) && StringUtilsKt.equal(this.bounceDeeplink, bounceError.bounceDeeplink));
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj != null && (obj instanceof BounceError) && isSameAs((BounceError) obj));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that isSameAs compares, so equal objects get equal hashes.
        return ObjectUtils.hash(this.subErrorCode, this.bounceLocation, this.bounceDeeplink);
    }

    @Override
    public String toString() {
        return "subErrorCode: " + this.subErrorCode + "\n bounceLocation: " + this.bounceLocation + "\n bounceDeeplink: " + this.bounceDeeplink;
    }
}
