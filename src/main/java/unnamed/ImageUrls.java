package unnamed;

import android.webkit.URLUtil;

/**
 * Image urls as a card's images give them. No file gives an image url's forms or the switches for
 * their kinds (inferred): a supported url is a web url, no kind's handling is on and no url names
 * a kind.
 */
public final class ImageUrls {

    private ImageUrls() {
    }

    /** True for an http or https url, the urls the image loader fetches. */
    public static boolean isSupported(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /** Whether urls of the kind get their own handling; no switch for it is named: off. */
    public static boolean isEnabled(ImageType type) {
        return false;
    }

    /** The kind of image the url names, or null where it names none. */
    public static ImageType typeOf(String url) {
        return null;
    }
}
