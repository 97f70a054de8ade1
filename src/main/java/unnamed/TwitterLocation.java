package unnamed;

/**
 * A place that topics and trends are given for: its name, its WOEID (Where On Earth id), and its
 * country's name and code.
 */
public class TwitterLocation {
    public final String name;
    public final long woeId;
    public final String countryName;
    public final String countryCode;

    public TwitterLocation(String name, long woeId, String countryName, String countryCode) {
        this.name = name;
        this.woeId = woeId;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }
}
