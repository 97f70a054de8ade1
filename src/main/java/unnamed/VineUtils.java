/*
 * Recognizes Vine URLs by comparing a URL's host, ignoring case, against the host list in the
 * vine_video_hosts feature switch. findVineUrl returns the first media entity URL that matches, or
 * null.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public class VineUtils {

    public static String findVineUrl(Tweet2 cs) {
        for (ButtonEntity entity : cs.getMediaList()) {
            String url = entity.url;
            if (isVineHost(url)) {
                return url;
            }
        }
        return null;
    }

    public static boolean isVineHost(String url) {
        List vineHosts = FeatureSwitches.get().getList("vine_video_hosts");
        // A null URL or an empty switch list means nothing matches.
        if (url == null || vineHosts.isEmpty()) {
            return false;
        }
        // A URL without a parsable host, such as a relative path, returns false.
        String host = Uri.parse(url).getHost();
        if (host == null || host.isEmpty()) {
            return false;
        }

        for (Object hostObj : vineHosts) {
            // List entries that are not strings are skipped.
            if ((hostObj instanceof String)
                    && host.equalsIgnoreCase((String) hostObj)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVineItem(ParcelableItem2 si) {
        return si instanceof VineItem;
    }
}
