/*
 * Maps a media type string to 2 or 4 when it fully matches the matching pattern, checked in that
 * order, and to 3 otherwise.
 */
package unnamed;

public class MediaTypeResolver {
    public SingleValue<Integer> resolveMediaType(String mediaType) {
        if (MediaTypePatterns.TYPE_TWO_PATTERN.matcher(mediaType).matches()) {
            return SingleValue.of(2);
        } else if (MediaTypePatterns.TYPE_FOUR_PATTERN.matcher(mediaType).matches()) {
            return SingleValue.of(4);
        }
        return SingleValue.of(3);
    }
}
