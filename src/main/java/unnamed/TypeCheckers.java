/*
 * Tests whether a ModeratedTweet builder is one of four concrete builder types whose isValidBase
 * returns true.
 */
package unnamed;

public final class TypeCheckers {

    public static boolean isApiTweetBuilder(ModeratedTweet.Builder builder) {
        // Null returns false, and the cast runs only after instanceof confirms the type, so it
        // cannot throw.
        return builder != null && builder instanceof ApiTweet.Builder && ((ApiTweet.Builder) builder).isValidBase();
    }

    public static boolean isAnyChecked(ModeratedTweet.Builder builder) {
        // Checks run in this order and stop at the first true; null makes every check false.
        return isApiTweetBuilder(builder) || isSettings3Builder(builder) || isSettings4Builder(builder) || isSettings2Builder(builder);
    }

    public static boolean isSettings2Builder(ModeratedTweet.Builder builder) {
        return builder != null && builder instanceof Settings2.Builder && ((Settings2.Builder) builder).isValidBase();
    }

    public static boolean isSettings3Builder(ModeratedTweet.Builder builder) {
        return builder != null && builder instanceof Settings3.Builder && ((Settings3.Builder) builder).isValidBase();
    }

    public static boolean isSettings4Builder(ModeratedTweet.Builder builder) {
        return builder != null && builder instanceof Settings4.Builder && ((Settings4.Builder) builder).isValidBase();
    }
}
