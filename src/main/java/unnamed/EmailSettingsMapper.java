/*
 * Turns an email settings state into an API request for the current user by writing each
 * preference into a string map under a fixed request key. Boolean toggles go through one shared
 * boolean-to-string conversion. The two digest settings are written with toString, so they carry
 * non-boolean values. The user id is read from the settings repository on each call, and the
 * second request argument is an empty string.
 */
package unnamed;

import java.util.HashMap;

public class EmailSettingsMapper implements Mapper2<EmailSettingsState, ApiRequest> {
    private final SettingsRepository settings;

    public EmailSettingsMapper(SettingsRepository settings) {
        this.settings = settings;
    }

    @Override
    public ApiRequest apply(EmailSettingsState state) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sendTwitterEmails", BoolStringUtils.boolToString(state.twitterEmails));
        map.put("sendEmailVitWeekly", BoolStringUtils.boolToString(state.emailVitWeekly));
        map.put("sendNetworkActivityEmail", BoolStringUtils.boolToString(state.networkActivityEmail));
        map.put("sendNewDirectTextEmail", BoolStringUtils.boolToString(state.newDirectTextEmail));
        map.put("sendSharedTweetEmail", BoolStringUtils.boolToString(state.sharedTweetEmail));
        // networkDigest and performanceDigest must be non-null, or toString throws
        // NullPointerException before the request is built.
        map.put("sendNetworkDigest", state.networkDigest.toString());
        map.put("sendPerformanceDigest", state.performanceDigest.toString());
        map.put("sendEmailNewsletter", BoolStringUtils.boolToString(state.emailNewsletter));
        map.put("sendActivationEmail", BoolStringUtils.boolToString(state.activationEmail));
        map.put("sendResurrectionEmail", BoolStringUtils.boolToString(state.resurrectionEmail));
        map.put("sendPartnerEmail", BoolStringUtils.boolToString(state.partnerEmail));
        map.put("sendSurveyEmail", BoolStringUtils.boolToString(state.surveyEmail));
        map.put("sendFollowRecsEmail", BoolStringUtils.boolToString(state.followRecsEmail));
        map.put("sendSimilarPeopleEmail", BoolStringUtils.boolToString(state.similarPeopleEmail));
        map.put("sendSmbSalesMarketingEmail", BoolStringUtils.boolToString(state.smbSalesMarketingEmail));
        return new ApiRequest(this.settings.getUserId(), "", map);
    }
}
