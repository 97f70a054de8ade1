/*
 * Maps icon names to Icon values. Each constant wraps one Icons entry, which is readable as either
 * horizonIcon or icon. parse turns a loose string into a constant; matching ignores case and works
 * with or without underscores, and anything else falls back to NONE.
 */
package unnamed

import com.twitter.core.ui.styles.icons.implementation.Icon
import java.util.Locale

enum class IconType2(val horizonIcon: Icon) {
    NONE(Icons.NONE),
    BOOKMARK(Icons.BOOKMARK),
    CLOSE_CIRCLE(Icons.CLOSE_CIRCLE),
    DEBUG(Icons.DEBUG),
    ERROR(Icons.ERROR),
    EYE_OFF(Icons.EYE_OFF),
    FEEDBACK(Icons.FEEDBACK),
    FEEDBACK_CLOSE(Icons.FEEDBACK_CLOSE),
    FLAG(Icons.FLAG),
    FOLLOW(Icons.FOLLOW),
    FROWN(Icons.FROWN),
    HELP(Icons.HELP),
    LINK(Icons.LINK),
    MESSAGE(Icons.MESSAGE),
    MODERATION(Icons.MODERATION),
    MOMENT(Icons.MOMENT),
    NO(Icons.NO),
    OUTGOING(Icons.OUTGOING),
    PIN(Icons.PIN),
    RETWEET(Icons.RETWEET),
    SMILE(Icons.SMILE),
    SPEAKER(Icons.SPEAKER),
    SPEAKER_OFF(Icons.SPEAKER_OFF),
    TOPIC(Icons.TOPIC),
    TOPIC_CLOSE(Icons.TOPIC_CLOSE),
    TOPIC_FILLED(Icons.TOPIC_FILLED),
    TRASHCAN(Icons.TRASHCAN),
    UNFOLLOW(Icons.UNFOLLOW),
    ARROW_RIGHT(Icons.ARROW_RIGHT),
    BALLOON_STROKE(Icons.BALLOON_STROKE),
    CALENDAR(Icons.CALENDAR),
    LOCATION_STROKE(Icons.LOCATION_STROKE),
    PERSON_STROKE(Icons.PERSON_STROKE),
    SAFETY(Icons.SAFETY);

    /** The icon, as the share sheet's items name it. */
    val icon: Icon
        get() = horizonIcon

    companion object {
        @JvmStatic
        fun parse(icon: String?): IconType2 {
            // The English locale keeps the uppercasing the same whatever the device locale is, so
            // letters such as the Turkish dotless i cannot break a match.
            val name = icon?.uppercase(Locale.ENGLISH)

            // For example, "closecircle" becomes CLOSECIRCLE, which equals CLOSE_CIRCLE once its
            // underscores are dropped. A null or unknown name matches no constant and yields NONE.
            return values().find {
                it.name == name || it.name.replace("_", "") == name
            } ?: NONE
        }
    }
}
