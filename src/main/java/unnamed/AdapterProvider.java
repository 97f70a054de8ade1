/*
 * Zero-argument function object whose shared instance returns a new ToggleItemProvider on each
 * invoke; ToggleWrapperBinder wraps it with Lazies.of.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AdapterProvider extends Lambda implements
    Function0 {
    public static final AdapterProvider instance = new AdapterProvider();

    public AdapterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ToggleItemProvider();
    }

}
