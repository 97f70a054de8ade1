/*
 * Zero-argument Kotlin function whose invoke always returns the fixed text "No reason?"; INSTANCE
 * is one shared copy of it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NoReasonProvider extends Lambda implements Function0 {

    public static final NoReasonProvider INSTANCE = new NoReasonProvider();

    public NoReasonProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "No reason?";
    }
}
