package unnamed;

public class TweetDetailRefactorFlag {
    /**
     * Whether the tweet detail refactor feature switch is enabled.
     */
    public static boolean isTweetDetailRefactorEnabled(){
        // The switch is read on every call; nothing is cached here.
        return FeatureSwitches.getInstance().isEnabled("android_tweet_detail_refactor_enabled");
    }
}
