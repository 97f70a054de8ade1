package unnamed;

import java.util.Set;

/**
 * Timeline types by what they are used for. The home timelines are types 17 ("home") and 34
 * ("home_latest"), as the home timeline request and the home event loggers name them.
 * Inferred: no file gives the sets below; both are read as the home timelines, into which the
 * database helper files the user's own new post and whose rows its base query checks, and on
 * which the action sheet offers the ranking debug dialog and server feedback.
 */
public final class TweetTypeChecker {

    private static final Set<Integer> HOME_TIMELINE_TYPES = SetFactory.of(17, 34);

    private TweetTypeChecker() {
    }

    public static Set<Integer> timelineTypes() {
        return HOME_TIMELINE_TYPES;
    }

    public static boolean isDebugEligible(int timelineType) {
        return HOME_TIMELINE_TYPES.contains(timelineType);
    }
}
