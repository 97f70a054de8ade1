package unnamed;

/**
 * Where a post was posted from: its tagged place, its coordinates, and an address line.
 */
public class TweetLocation {
    public final QuotedStatus place;
    public final PlaceInfo coordinates;
    public final String address;

    public TweetLocation(QuotedStatus place, PlaceInfo coordinates, String address) {
        this.place = place;
        this.coordinates = coordinates;
        this.address = address;
    }
}
