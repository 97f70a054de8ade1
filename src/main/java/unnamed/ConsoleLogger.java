/*
 * Logger that rejects a null tag or message, then prints the message to standard output with the
 * tag in brackets in front of it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleLogger implements Logger {
    @Override
    public final void log(int level, String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");

        // For tag "net" and message "ok", this builds "[net] ok".
        String tagged = "[" + tag + "] " + message;
        System.out.println(tagged);
    }
}
