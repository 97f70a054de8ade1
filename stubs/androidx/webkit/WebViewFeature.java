// Stand-in for AndroidX webkit (androidx.webkit:webkit): WebViewFeature; of the features callers ask for, the framework WebView has force dark.
package androidx.webkit;

public final class WebViewFeature {
    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String FORCE_DARK_STRATEGY = "FORCE_DARK_STRATEGY";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return FORCE_DARK.equals(feature);
    }
}
