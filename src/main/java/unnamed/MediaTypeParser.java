/*
 * Maps a media type name to an int code: "image" gives 0, "broadcast" 1 and "video" 2; null, empty
 * or unknown names give -1.
 */
package unnamed;

public final class MediaTypeParser {
    public static int parseMediaType(String str) {
        if (StringUtilsKt.isNullOrEmpty(str)) {
            return -1;
        }
        switch (str) {
            case "broadcast":
                return 1;
            case "image":
                return 0;
            case "video":
                return 2;
            default:
                return -1;
        }
    }
}
