/*
 * Turns the summary TextView of a preference row into one tappable link, and back again.
 * applyLinkResource builds a view intent from a string resource and passes it to applyLinkIntent,
 * which wraps the intent in a click span. applyLinkClickListener then strips any earlier link
 * spans, covers the whole summary with the new span and installs LinkMovementMethod so that taps
 * reach it. clearLink undoes this. bindLinkView turns link movement back on for a summary that
 * still carries a link, then hands the click to the preference.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

/**
 * Makes a preference row's summary a link: a tap on it starts an intent, opens the address that a
 * string resource holds, or runs a given span; clearing takes the link away again.
 */
public final class LinkHelper {

    private LinkHelper() {
    }

    /**
     * Reads the link resource id from the checkbox attribute set; it is 0 when the attribute is
     * missing, which applyLinkResource treats as no link.
     */
    public static int readLinkResId(TypedArray a) {
        return a.getResourceId(LinkableAttrs.CHECKBOX_LINK_RES_ID, 0);
    }

    public static boolean readAllowDisabledClick(TypedArray a) {
        return a.getBoolean(LinkableAttrs.CHECKBOX_ALLOW_DISABLED_CLICK, false);
    }

    /** The link resource is a string holding the address that the summary opens. */
    public static void applyLinkResource(Context context, View itemView, int linkResId) {
        if (itemView == null || linkResId == 0) {
            return;
        }
        // The string resource's text is parsed as a URI and opened with ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(linkResId)));
        applyLinkIntent(context, itemView, intent);
    }

    public static void applyLinkIntent(Context context, View itemView, Intent intent) {
        applyLinkClickListener(itemView, new ClickableLinkSpan(context) {
            @Override
            public void onClick(View widget) {
                // Copies the intent on each tap so the added flag never lands on the caller's
                // intent; a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start
                // an activity.
                Intent start = new Intent(intent);
                if (!(widget.getContext() instanceof android.app.Activity)) {
                    start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                widget.getContext().startActivity(start);
            }
        });
    }

    public static void applyLinkClickListener(View itemView, ClickableLinkSpan span) {
        TextView summary = summaryOf(itemView);
        if (summary == null) {
            return;
        }
        // Removes old link spans first so that repeated calls do not stack spans; the new span
        // then covers the whole text, from 0 to its length.
        SpannableString text = withoutLinks(summary.getText());
        text.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        summary.setText(text);
        summary.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void clearLink(View itemView) {
        TextView summary = summaryOf(itemView);
        if (summary == null) {
            return;
        }
        summary.setText(withoutLinks(summary.getText()));
        // LinkMovementMethod leaves the TextView clickable, so clicking and long clicking are
        // switched off by hand as well.
        summary.setMovementMethod(null);
        summary.setClickable(false);
        summary.setLongClickable(false);
    }

    /** A tap on the row: its summary's link stays tappable, and the preference takes the click. */
    public static void bindLinkView(Preference preference, View view) {
        TextView summary = summaryOf(view);
        // Only a summary that still holds at least one ClickableLinkSpan gets the movement method
        // back.
        if (summary != null && summary.getText() instanceof Spannable
                && ((Spannable) summary.getText()).getSpans(0, summary.length(), ClickableLinkSpan.class).length > 0) {
            summary.setMovementMethod(LinkMovementMethod.getInstance());
        }
        preference.performClick();
    }

    private static TextView summaryOf(View itemView) {
        if (itemView == null) {
            return null;
        }
        View summary = itemView.findViewById(android.R.id.summary);
        return summary instanceof TextView ? (TextView) summary : null;
    }

    private static SpannableString withoutLinks(CharSequence text) {
        // Copies the text into a new SpannableString, with a null text becoming empty, so the
        // TextView's own text is untouched until setText is called.
        SpannableString plain = new SpannableString(text == null ? "" : text);
        for (ClickableLinkSpan old : plain.getSpans(0, plain.length(), ClickableLinkSpan.class)) {
            plain.removeSpan(old);
        }
        return plain;
    }
}
