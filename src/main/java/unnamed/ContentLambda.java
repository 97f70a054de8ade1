/*
 * A two-argument Kotlin lambda that draws the text held in the first element of the given pair
 * through the composer, and returns Unit on both paths.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends Lambda implements Function2 {
    public final ValuePair<String, String> $stringMap;

    public ContentLambda(ValuePair<String, String> string) {
        // The 2 is the lambda's arity, matching Function2.
        super(2);
        this.$stringMap = string;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        // When this bit test on the second argument gives 2 and the composer reports it is
        // skipping, the whole group is skipped and no text is drawn.
        if ((((Number) second).intValue() & 11) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            ComposeRuntime.Defaults defaults = ComposeRuntime.DEFAULTS;
            TextRenderer.render(
                    this.$stringMap.first,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);
        }
        return UnitValue.INSTANCE;
    }
}
