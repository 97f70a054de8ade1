/*
 * Carries an image's URL and pixel size, compares them by value, and writes and reads them through
 * SERIALIZER.
 */
package unnamed;

import java.io.IOException;

/**
 * The image that an intervention label shows beside its text: its URL and size.
 */
public class RequestOrigin {
    public static final Serializer2<RequestOrigin> SERIALIZER = new RequestOriginSerializer();

    public final String url;
    public final int width;
    public final int height;

    public RequestOrigin(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestOrigin)) {
            return false;
        }
        RequestOrigin other = (RequestOrigin) o;
        // Two origins are equal only when both sizes and the url match.
        return width == other.width && height == other.height && ObjectUtils.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal origins give equal hashes.
        return ObjectUtils.hash(url, width, height);
    }

    private static final class RequestOriginSerializer extends ObjectSerializer2<RequestOrigin> {
        @Override
        protected RequestOrigin read(Input input, int version) throws IOException {
            // Reads the fields in the order write puts them (url, width, then height); changing
            // one order without the other would misread stored data.
            return new RequestOrigin(input.readString(), input.readInt(), input.readInt());
        }

        @Override
        protected void write(Output output, RequestOrigin origin) throws IOException {
            output.writeString(origin.url).writeInt(origin.width).writeInt(origin.height);
        }
    }
}
