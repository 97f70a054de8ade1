/*
 * Holds notification action strings, each formed by appending a fixed suffix to the value of
 * ApiHostProvider.get(). The fields are initialized once when the class loads, in declaration
 * order, with a separate ApiHostProvider.get() call for each, so whatever it returns then is fixed
 * into the constants. For a prefix P, DISMISS_ACTION is P + ".notif.dismiss". Audio actions use
 * ".audio." suffixes, topic actions ".topic.", and the rest ".notif.".
 */
package unnamed;

public class NotifActions {
    public static final String AUDIO_STOP_ACTION = ApiHostProvider.get() + ".audio.stop";
    public static final String TOPIC_FOLLOW_ACTION = ApiHostProvider.get() + ".topic.follow";
    public static final String TOPIC_NOT_INTERESTED_ACTION = ApiHostProvider.get() + ".topic.not.interested";
    public static final String DM_REPLY_ACTION = ApiHostProvider.get() + ".notif.dmReply";
    public static final String DISMISS_ACTION = ApiHostProvider.get() + ".notif.dismiss";
    public static final String TWEET_TO_ACTION = ApiHostProvider.get() + ".notif.tweetTo";
    public static final String DM_MUTE_ACTION = ApiHostProvider.get() + ".notif.dmMute";
    public static final String TEXT_INPUT_ACTION = ApiHostProvider.get() + ".notif.textinput";
    public static final String HTTP_REQUEST_ACTION = ApiHostProvider.get() + ".notif.httprequest";
    public static final String FOLLOW_ACCEPT_ACTION = ApiHostProvider.get() + ".notif.follow.accept";
    public static final String FOLLOW_DECLINE_ACTION = ApiHostProvider.get() + ".notif.follow.decline";
    public static final String FOLLOW_ACTION = ApiHostProvider.get() + ".notif.follow";
    public static final String UNDO_ACTION = ApiHostProvider.get() + ".notif.undo";
    public static final String REPLY_ACTION = ApiHostProvider.get() + ".notif.reply";
    public static final String RETWEET_ACTION = ApiHostProvider.get() + ".notif.retweet";
    public static final String FAVORITE_ACTION = ApiHostProvider.get() + ".notif.favorite";
    public static final String DEEPLINK_ACTION = ApiHostProvider.get() + ".notif.deeplink";
    public static final String AUDIO_TOGGLE_PLAYBACK_ACTION = ApiHostProvider.get() + ".audio.toggleplayback";
}
