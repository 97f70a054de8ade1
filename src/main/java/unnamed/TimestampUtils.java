package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimestampUtils {

    /**
     * @return string timestamp. Following the pattern: "yyyyMMddHHmmss"
     */
    public static String timestamp() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Locale.US keeps the
        // digits ASCII.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Clock3.currentTimeMillis());
    }

    /**
     * @return a key built from the language and timestamp
     */
    public static String buildKey(LanguageInfo language, TimestampSource timestamp) {
        // Code and timestamp are joined with no separator.
        return language.getCode() + timestamp.getTimestamp();
    }
}
