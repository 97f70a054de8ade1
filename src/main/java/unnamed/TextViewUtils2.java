package unnamed;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Prepares text views for rich text: clickable link spans, cleared spans, and emoji drawn by
 * EmojiCompat once it is loaded.
 */
public final class TextViewUtils2 {
    private TextViewUtils2() {
    }

    /** Lets the view's clickable spans take taps. */
    public static void enableLinks(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void enableLinkClicks(TextView textView) {
        enableLinks(textView);
    }

    public static void setLinkMovementMethod(TextView textView) {
        enableLinks(textView);
    }

    public static void setup(TextView textView) {
        enableLinks(textView);
    }

    public static void prepareForSpans(TextView textView) {
        enableLinks(textView);
    }

    public static void configure(TextView textView) {
        enableLinks(textView);
    }

    /** Removes every span from the view's text, when the text holds spans. */
    public static void clearSpans(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            for (Object span : spannable.getSpans(0, spannable.length(), Object.class)) {
                spannable.removeSpan(span);
            }
        }
    }

    /** Draws the view's emoji through EmojiCompat when it is loaded; otherwise the text stays. */
    public static void enableEmoji(TextView textView) {
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            textView.setText(EmojiCompat.get().process(textView.getText()));
        }
    }
}
