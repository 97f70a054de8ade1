/*
 * Compose content that fades and scales an icon in when $selected is true and out when it is
 * false, skipping the work when recomposition allows.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class SelectedIconContent extends Lambda implements Function2 {

    public final boolean $selected;
    public final int $$changed;

    public SelectedIconContent(boolean z, int i) {
        super(2);
        this.$selected = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;

        // Skips only when the flags masked with 11 equal 2 and the composer can skip.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {

            ComposerTrace.Marker marker = ComposerTrace.DEFAULT;

            // Enter and exit each combine a fade with a scale. Only the low bits of $$changed,
            // masked with 0xe, are passed on, merged with fixed flags.
            VisibilityAnimations.animatedVisibility(this.$selected, null, TransitionFactory.enterFade(null, 3).plus(TransitionFactory.enterScale(null, 0.0F, 7)), TransitionFactory.exitFade(null, 3).plus(TransitionFactory.exitScale(null, 7)), null, SelectedIconLambdas.CONTENT, composer, this.$$changed & 0xe | 0x30d80, 18);
        }

        return Unit.a;
    }
}
