/*
 * Keeps five sign-up survey string resource ids under the names of their R.string entries, each an
 * id to resolve through Resources, signUpSurveyUrl included, since its text is not held here.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class SurveyStrings {

    public static final int signUpSurveyNegativeLabel = R.string.signUpSurveyNegativeLabel;
    public static final int signUpSurveyPositiveLabel = R.string.signUpSurveyPositiveLabel;
    public static final int signUpSurveySubtitle = R.string.signUpSurveySubtitle;
    public static final int signUpSurveyTitle = R.string.signUpSurveyTitle;
    public static final int signUpSurveyUrl = R.string.signUpSurveyUrl;

    private SurveyStrings() {
    }
}
