/*
 * Span that carries an autocomplete token and gives its RoundedBackgroundSpan parent colors that
 * depend on the dark or light skin, along with sizes from dimension resources. getItem returns the
 * token the span was built with.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

public class AutocompleteDecoration extends RoundedBackgroundSpan implements TaggedSpan<com.twitter.ui.autocomplete.AutocompleteToken> {

    private final com.twitter.ui.autocomplete.AutocompleteToken autocomplete;

    public AutocompleteDecoration(com.twitter.ui.autocomplete.AutocompleteToken autocomplete, Context context, boolean hasDarkSkin) {
        // The first color is the primary color. The second is the accent color rebuilt with alpha
        // 102 of 255 (about 40% opacity), keeping its own red, green and blue. hasDarkSkin picks
        // the dark or light resource for both colors, and the accent is resolved three times, once
        // per channel, with the same inputs.
        super(
                ColorResolver2.resolve(context, hasDarkSkin ? ColorRes.primaryDark : ColorRes.primaryLight),
                Color.argb(102, Color.red(ColorResolver2.resolve(context, hasDarkSkin ? ColorRes.accentDark : ColorRes.accentLight)), Color.green(ColorResolver2.resolve(context, hasDarkSkin ? ColorRes.accentDark : ColorRes.accentLight)), Color.blue(ColorResolver2.resolve(context, hasDarkSkin ? ColorRes.accentDark : ColorRes.accentLight))),
                0,
                context.getResources().getDimensionPixelSize(DimenIdentifier.token_corner_radius),
                context.getResources().getDimensionPixelSize(DimenIdentifier.token_padding_horizontal),
                context.getResources().getDimensionPixelSize(DimenIdentifier.token_padding_vertical),
                0,
                context.getResources().getDimensionPixelSize(DimenIdentifier.token_stroke_width));
        this.autocomplete = autocomplete;
    }

    @Override
    public com.twitter.ui.autocomplete.AutocompleteToken getItem() {
        return autocomplete;
    }
}
