/*
 * An immutable pair of latitude and longitude in degrees, with a serializer that writes the two
 * values as doubles and reads them back into a new instance.
 */
package unnamed;

import java.io.IOException;

/**
 * The coordinates that a post was sent from: latitude and longitude in degrees.
 */
public class PlaceInfo {

    /**
     * The stream holds latitude, then longitude; reading takes them in that same order, and the
     * version number does not change the layout.
     */
    public static final Serializer2<PlaceInfo> SERIALIZER = new ObjectSerializer2<PlaceInfo>() {
        @Override
        protected void serialize(Output<?> output, PlaceInfo value) throws IOException {
            output.writeDouble(value.latitude).writeDouble(value.longitude);
        }

        @Override
        protected PlaceInfo deserialize(Input input, int version) throws IOException {
            return new PlaceInfo(input.readDouble(), input.readDouble());
        }
    };

    private final double latitude;
    private final double longitude;

    public PlaceInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the two doubles with ==, so two instances match only when both coordinates are
        // exactly equal.
        return this == obj || (obj instanceof PlaceInfo && ((PlaceInfo) obj).latitude == latitude
                && ((PlaceInfo) obj).longitude == longitude);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(latitude, longitude);
    }
}
