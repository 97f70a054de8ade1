package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tells the app's own addresses (its web hosts, its short-link host and its deep-link scheme)
 * from others, and reads local files, assets and query parameters from URIs.
 */
public final class UriUtils {
    /** The web hosts of the service, which the app opens itself. */
    public static final List<String> hosts = Collections.unmodifiableList(Arrays.asList(
            "twitter.com", "www.twitter.com", "mobile.twitter.com", "x.com", "www.x.com", "mobile.x.com"));
    public static final List<String> TWITTER_ROOT_DOMAINS = hosts;
    public static final List<String> DEFAULT_PATTERNS = hosts;

    private static final String SHORT_LINK_HOST = "t.co";
    private static final String APP_SCHEME = "twitter";
    private static final String ASSET_PREFIX = "/android_asset/";

    private UriUtils() {
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    public static boolean isHttpUrl(String url) {
        String u = lower(url);
        return u != null && (u.startsWith("http://") || u.startsWith("https://"));
    }

    public static boolean isWebUri(Uri uri) {
        String scheme = lower(uri.getScheme());
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /** Media fetched over the network, as opposed to a local file or content URI. */
    public static boolean isRemoteUri(Uri uri) {
        return uri != null && isWebUri(uri);
    }

    /** An authority of one of the service's hosts or of their subdomains. */
    public static boolean isAllowedAuthority(String authority) {
        String host = lower(authority);
        if (host == null) {
            return false;
        }
        for (String h : hosts) {
            if (host.equals(h) || host.endsWith("." + h)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTwitterUri(Uri uri) {
        return isWebUri(uri) && isAllowedAuthority(uri.getHost());
    }

    public static boolean isInternalUrl(Uri uri) {
        return isTwitterUri(uri);
    }

    /** A short link of the service, which resolves to its target through a redirect. */
    public static boolean isTwitterResource(Uri uri) {
        return isWebUri(uri) && SHORT_LINK_HOST.equals(lower(uri.getHost()));
    }

    /** A URI of the app's own scheme. */
    public static boolean isInternal(Uri uri) {
        return APP_SCHEME.equals(lower(uri.getScheme()));
    }

    /** A URI that the app's deep links may handle: its own scheme or one of its web hosts. */
    public static boolean isDeepLink(Uri uri) {
        return isInternal(uri) || isTwitterUri(uri);
    }

    /** Schemes that are never handed on: script and local file URIs. */
    public static boolean isBlocked(Uri uri) {
        String scheme = lower(uri.getScheme());
        return "javascript".equals(scheme) || "file".equals(scheme);
    }

    public static boolean isResolvable(Uri uri) {
        return isWebUri(uri) && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    /** Pages of the service's own hosts stay in the web view; other links go to the browser. */
    public static boolean shouldLoadInWebView(Uri uri) {
        return isTwitterUri(uri);
    }

    public static boolean isAssetUri(Uri uri) {
        return "file".equals(lower(uri.getScheme())) && uri.getPath() != null && uri.getPath().startsWith(ASSET_PREFIX);
    }

    /** The asset's path inside the app's assets, or null when the URI names no asset. */
    public static String getAssetPath(Uri uri) {
        if (!isAssetUri(uri)) {
            return null;
        }
        String path = uri.getPath().substring(ASSET_PREFIX.length());
        return path.isEmpty() ? null : path;
    }

    /** The local file that a file URI names, or null for any other URI. */
    public static File toFile(Context context, Uri uri) {
        if (uri == null || !"file".equals(lower(uri.getScheme())) || uri.getPath() == null) {
            return null;
        }
        return new File(uri.getPath());
    }

    /** Each query parameter's first value, in the order of the query. */
    public static Map<String, String> getQueryParameters(Uri uri) {
        Map<String, String> params = new LinkedHashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
