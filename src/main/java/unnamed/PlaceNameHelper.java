/*
 * Returns a tweet's place name only for a locked user whose place is a POI with a non-empty name;
 * otherwise it returns an empty string.
 */
package unnamed;

public class PlaceNameHelper {

    public static CharSequence getPlaceName(Tweet2 tweet) {
        if (tweet.isLockedUser() && tweet.getPlace() != null && tweet.getPlace().type == Place.Type.POI) {
            String name = tweet.getPlace().getName();
            if (!StringUtilsKt.isNullOrEmpty(name)) {
                return name;
            }
        }

        return "";
    }
}
