/*
 * Delegates to BooleanCheckers to report whether the given flags are enabled for a fragment.
 */
package unnamed;

public final class BooleanChecker {
    public static boolean check(BaseFragment fragment, TopicLandingFlags defaultTopicLandingFlagValueImpl) {
        return BooleanCheckers.isEnabled(fragment, defaultTopicLandingFlagValueImpl);
    }
}
