package unnamed;

/**
 * An OAuth app as its authorization header describes it: the full header, the app's name,
 * description and links, and the access that it asks for. {@link OAuthAttributeParser} builds it.
 */
public final class OAuthAppInfo {
    public final String authHeader;
    public final String name;
    public final String description;
    public final String appUrl;
    public final String imageUrl;
    public final String privacyPolicyUrl;
    public final String termsAndConditionsUrl;
    public final boolean allowWrite;
    public final boolean allowEmail;
    public final boolean allowDmRead;
    public final boolean allowAdsAnalytics;
    public final boolean allowAdsCampaignManagement;

    OAuthAppInfo(Builder builder) {
        authHeader = builder.authHeader;
        name = builder.name;
        description = builder.description;
        appUrl = builder.appUrl;
        imageUrl = builder.imageUrl;
        privacyPolicyUrl = builder.privacyPolicyUrl;
        termsAndConditionsUrl = builder.termsAndConditionsUrl;
        allowWrite = builder.allowWrite;
        allowEmail = builder.allowEmail;
        allowDmRead = builder.allowDmRead;
        allowAdsAnalytics = builder.allowAdsAnalytics;
        allowAdsCampaignManagement = builder.allowAdsCampaignManagement;
    }

    /** The setters keep the short names that the parser calls. */
    public static final class Builder extends ObjectBuilder<OAuthAppInfo> {
        String authHeader;
        String name;
        String description;
        String appUrl;
        String imageUrl;
        String privacyPolicyUrl;
        String termsAndConditionsUrl;
        boolean allowWrite;
        boolean allowEmail;
        boolean allowDmRead;
        boolean allowAdsAnalytics;
        boolean allowAdsCampaignManagement;

        /** The ads analytics access. */
        public Builder A(boolean allow) {
            allowAdsAnalytics = allow;
            return this;
        }

        /** The ads campaign management access. */
        public Builder C(boolean allow) {
            allowAdsCampaignManagement = allow;
            return this;
        }

        /** The DM read access. */
        public Builder D(boolean allow) {
            allowDmRead = allow;
            return this;
        }

        /** The email access. */
        public Builder E(boolean allow) {
            allowEmail = allow;
            return this;
        }

        /** The write access. */
        public Builder F(boolean allow) {
            allowWrite = allow;
            return this;
        }

        /** The app's description. */
        public Builder G(String value) {
            description = value;
            return this;
        }

        /** The app's name. */
        public Builder H(String value) {
            name = value;
            return this;
        }

        /** The app's URL. */
        public Builder I(String value) {
            appUrl = value;
            return this;
        }

        /** The full authorization header. */
        public Builder K(String value) {
            authHeader = value;
            return this;
        }

        /** The app's image URL. */
        public Builder L(String value) {
            imageUrl = value;
            return this;
        }

        /** The privacy policy URL. */
        public Builder N(String value) {
            privacyPolicyUrl = value;
            return this;
        }

        /** The terms and conditions URL. */
        public Builder O(String value) {
            termsAndConditionsUrl = value;
            return this;
        }

        /** {@link #build()} under the short name that the parser calls. */
        public OAuthAppInfo a() {
            return build();
        }

        @Override
        protected OAuthAppInfo createInstance() {
            return new OAuthAppInfo(this);
        }
    }
}
