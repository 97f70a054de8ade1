/*
 * Exposes createRounder as a factory. Any rounding other than NO_ROUNDING gets a rounded outline
 * using the radius from the context's resources; NO_ROUNDING gets a clip outline.
 */
package unnamed;

import android.content.Context;

public class RoundingFactories {
    public static final DialogCreator<Context, CornerRounding, OutlineBehavior> ROUNDER_FACTORY = RoundingFactories::createRounder;

    private static OutlineBehavior createRounder(Context context, CornerRounding emojiInputRounding) {
        if (emojiInputRounding != CornerRounding.NO_ROUNDING) {
            return new RoundedOutlineBehavior(CornerRounding.getRadius(context.getResources()));
        }
        return new ClipOutlineBehavior();
    }
}
