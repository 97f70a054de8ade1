/*
 * Reads name="value" attributes from an OAuth header string and copies the recognized ones into an
 * app-info builder. parseAppInfo hands the whole header to the builder, then steps through the
 * matches with find and reads the name and value of each. Those two read the current match, so
 * they are only valid after find has returned true.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OAuthAttributeParser {
    /**
     * Matches a word-character name, an equals sign and a double-quoted value with no inner
     * quotes. Example: oauth_app_name="Demo" gives name oauth_app_name and value Demo; unquoted
     * pairs are skipped.
     */
    private static final Pattern ATTRIBUTE_PATTERN = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /**
     * The matcher keeps its position between calls, so each parser walks its header only once.
     */
    private final Matcher matcher;

    public OAuthAttributeParser(String authHeader) {
        this.matcher = ATTRIBUTE_PATTERN.matcher(authHeader);
    }

    public static OAuthAppInfo parseAppInfo(String authHeader) {
        OAuthAppInfo.Builder appInfoBuilder = new OAuthAppInfo.Builder();
        appInfoBuilder.K(authHeader);

        OAuthAttributeParser parser = new OAuthAttributeParser(authHeader);
        while (parser.find()) {
            String key = parser.name();
            // Keys not listed below are ignored.
            switch (key) {
                case "oauth_allow_ads_campaign_management":
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so "1"
                    // or "yes" becomes false.
                    appInfoBuilder.C(Boolean.parseBoolean(parser.value()));
                    break;
                case "oauth_allow_email":
                    appInfoBuilder.E(Boolean.parseBoolean(parser.value()));
                    break;
                case "oauth_allow_write":
                    appInfoBuilder.F(Boolean.parseBoolean(parser.value()));
                    break;
                case "oauth_allow_ads_analytics":
                    appInfoBuilder.A(Boolean.parseBoolean(parser.value()));
                    break;
                case "oauth_allow_dm_read":
                    appInfoBuilder.D(Boolean.parseBoolean(parser.value()));
                    break;
                case "oauth_app_description":
                    appInfoBuilder.G(parser.value());
                    break;
                case "oauth_app_name":
                    appInfoBuilder.H(parser.value());
                    break;
                case "oauth_app_url":
                    appInfoBuilder.I(parser.value());
                    break;
                case "oauth_image_url":
                    appInfoBuilder.L(parser.value());
                    break;
                case "oauth_privacy_policy_url":
                    appInfoBuilder.N(parser.value());
                    break;
                case "oauth_terms_and_conditions_url":
                    appInfoBuilder.O(parser.value());
                    break;
            }
        }

        return appInfoBuilder.a();
    }

    public boolean find() {
        return matcher.find();
    }

    public String name() {
        return matcher.group(1);
    }

    public String value() {
        return matcher.group(2);
    }
}
