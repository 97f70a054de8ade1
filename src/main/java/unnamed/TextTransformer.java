package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * Prepares a name for display: its emoji are drawn by the app's emoji font once that has loaded, else
 * the name is shown as it is.
 */
public final class TextTransformer {
    private static final TextTransformer INSTANCE = new TextTransformer();

    private TextTransformer() {
    }

    public static TextTransformer instance() {
        return INSTANCE;
    }

    public CharSequence transform(CharSequence text) {
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(text);
        }
        return text;
    }
}
