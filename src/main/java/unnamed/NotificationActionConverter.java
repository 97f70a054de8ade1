/*
 * Converts between notification action strings and NotificationActionType through LoganSquare's
 * StringBasedTypeConverter, shared as CONVERTER. The constructor gives CurrencyPicker
 * NotificationActionType.DEFAULT followed by name-to-type entries. Each entry wraps an integer
 * code in a new NotificationActionType.
 */
package unnamed;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import java.util.Map;

public class NotificationActionConverter extends CurrencyPicker<NotificationActionType> {

    public static final StringBasedTypeConverter<NotificationActionType> CONVERTER = new NotificationActionConverter();

    public NotificationActionConverter() {
        super(NotificationActionType.DEFAULT,
                createEntry("user_text", 49),
                createEntry("bare_text", 50),
                createEntry("Like", 36),
                createEntry("Follow", 35),
                createEntry("Conversation", 52),
                createEntry("TextOnly", 50),
                createEntry("Moment", 22),
                createEntry("Pin", 41),
                createEntry("Bird", 42),
                createEntry("Feedback", 43),
                createEntry("Topic", 12),
                createEntry("List", 24),
                createEntry("Location", 53),
                createEntry("Retweet", 13),
                createEntry("SmartBlockExpiration", 54),
                createEntry("Community", 55),
                createEntry("Sparkle", 56),
                createEntry("Spaces", 57));
    }

    /**
     * Pairs the action string with a fresh NotificationActionType for the code through
     * CurrencyPicker.entry.
     */
    private static Map.Entry<String, NotificationActionType> createEntry(String action, int type) {
        return CurrencyPicker.entry(action, new NotificationActionType(type));
    }
}
