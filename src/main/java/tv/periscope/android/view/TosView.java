package tv.periscope.android.view;

import android.content.Context;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * The terms text of the broadcast screens: its marked parts (the text resource's annotations, in
 * order) are links in the link colour, each calling its own listener.
 */
public class TosView extends AppCompatTextView {

    public TosView(Context context) {
        super(context);
    }

    public TosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows textRes with its first, second and third marked parts calling the listeners in that order. */
    public void setTerms(int textRes, int linkColorRes, View.OnClickListener... linkListeners) {
        CharSequence text = getContext().getText(textRes);
        SpannableString spannable = new SpannableString(text);
        Annotation[] parts = spannable.getSpans(0, spannable.length(), Annotation.class);
        int linkColor = ContextCompat.getColor(getContext(), linkColorRes);
        for (int i = 0; i < parts.length && i < linkListeners.length; i++) {
            View.OnClickListener listener = linkListeners[i];
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(linkColor);
                }
            }, spannable.getSpanStart(parts[i]), spannable.getSpanEnd(parts[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
