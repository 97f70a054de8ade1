package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Makes the link spans that {@link IconTextFormatter} lays over the marked parts of a text: an
 * icon's or link's span in a colour, and a link that starts an intent when tapped.
 */
public final class IconSpanFactory {
    private IconSpanFactory() {
    }

    /** A span in the given colour for the icon (a string resource of the icon font); a tap does nothing. */
    public static ClickableLinkSpan create(Context context, int iconResId, int color) {
        return new ClickableLinkSpan(color, null, false) {
            @Override
            public void onClick(View widget) {
            }
        };
    }

    public static ClickableLinkSpan createIconSpan(Context context, int iconResId, int color) {
        return create(context, iconResId, color);
    }

    /** A link in the given colour that starts the intent when tapped. */
    public static ClickableLinkSpan createUrlSpanForIntent(Context context, int color, Intent intent) {
        return new ClickableLinkSpan(color, null, false) {
            @Override
            public void onClick(View widget) {
                widget.getContext().startActivity(intent);
            }
        };
    }

    /** As {@link #createUrlSpanForIntent}; the pressed colour is the fallback colour. */
    public static ClickableLinkSpan createSpan(Context context, int color, int pressedColor, Intent intent) {
        return new ClickableLinkSpan(color, pressedColor, false) {
            @Override
            public void onClick(View widget) {
                widget.getContext().startActivity(intent);
            }
        };
    }
}
