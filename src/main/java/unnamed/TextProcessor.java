package unnamed;

import android.text.Spanned;

import java.text.Normalizer;

/**
 * Brings text that views show into one form: plain text in Unicode's composed form (NFC), so that
 * text that arrives decomposed is measured and drawn as the same characters. Text with spans is
 * kept as it is, since normalizing it would drop its spans.
 */
public final class TextProcessor {
    private static final TextProcessor INSTANCE = new TextProcessor();

    private TextProcessor() {
    }

    public static TextProcessor getInstance() {
        return INSTANCE;
    }

    /** The text in composed form; null stays null. */
    public CharSequence normalize(CharSequence text) {
        if (text == null || text instanceof Spanned || Normalizer.isNormalized(text, Normalizer.Form.NFC)) {
            return text;
        }
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
