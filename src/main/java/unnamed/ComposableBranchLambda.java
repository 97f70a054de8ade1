/*
 * Two-argument callback that takes a composer object and change bits. It either calls D on the
 * composer or runs one of three kiq renderers, chosen by whether the action lambda is null and by
 * useAlternate. Each renderer call is bracketed by a t call with its own numeric key and a closing
 * J call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBranchLambda extends Lambda implements Function2 {
    public final Function2<li6, Integer, Unit> contentOrNull;
    public final Function2<li6, Integer, Unit> content;
    public final int changedFlags;
    public final boolean useAlternate;

    public ComposableBranchLambda(Function2<? super li6, ? super Integer, Unit> action, Function2<? super li6, ? super Integer, Unit> text, int changedFlags, boolean useAlternate) {
        super(2);
        this.contentOrNull = (Function2<li6, Integer, Unit>) action;
        this.content = (Function2<li6, Integer, Unit>) text;
        this.changedFlags = changedFlags;
        this.useAlternate = useAlternate;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        li6 composer = (li6) obj;
        // The D path needs bits 0, 1 and 3 of the change mask to leave only bit 1 set, and
        // composer.i() to return true; changed 2 qualifies, but 3 or 10 do not.
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            pk6.b composerState = pk6.a_5;
            int flags = this.changedFlags;
            Function2<li6, Integer, Unit> text = this.content;
            Function2<li6, Integer, Unit> action = this.contentOrNull;
            if (action == null) {
                composer.t(59708346);
                // (flags >> 21) & 14 moves bits 22 to 24 of changedFlags down to bits 1 to 3;
                // flags of 0x600000 give 2.
                kiq.e(text, composer, (flags >> 21) & 14);
                composer.J();
            } else if (this.useAlternate) {
                composer.t(59708411);
                // Both two-lambda branches also keep bits 4 to 6 of changedFlags in place and
                // merge them with the shifted bits.
                kiq.c(text, action, composer, (flags & 112) | ((flags >> 21) & 14));
                composer.J();
            } else {
                composer.t(59708478);
                kiq.d(text, action, composer, (flags & 112) | ((flags >> 21) & 14));
                composer.J();
            }
        }
        return Unit.INSTANCE;
    }
}
