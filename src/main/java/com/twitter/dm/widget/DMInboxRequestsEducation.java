/*
 * Shows the inbox requests education message as a padded, colored text view with one tappable link
 * inside it. The constructor resolves padding and colors from resources, then calls
 * buildTextWithLink, which places a clickable span at the "{{}}" marker of the string resource and
 * adds a style span over the same range. Tapping the link reads the URL string resource, parses it
 * and opens it through IntentUtils.
 */
package com.twitter.dm.widget;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.twitter.ui.components.text.legacy.TypefacesTextView;

import unnamed.ButtonResources;
import unnamed.ClickableLinkSpan;
import unnamed.ColorRes;
import unnamed.ColorResolver2;
import unnamed.IconTextFormatter;
import unnamed.IntentUtils;
import unnamed.ResourceIds38;
import unnamed.StyleSpan;
import unnamed.TextViewUtils2;

public class DMInboxRequestsEducation extends TypefacesTextView {
    public DMInboxRequestsEducation(Context context) {
        this(context, null);
    }

    public DMInboxRequestsEducation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMInboxRequestsEducation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One pixel size is used for all four sides of the padding.
        int padding = getResources().getDimensionPixelSize(ButtonResources.education_padding);
        // Resolved once and used twice: as the view's text color and as the second color passed to
        // the link span.
        int textColor = ColorResolver2.resolveColor(context, ColorRes.text_color);

        TextViewUtils2.setup(this);
        setText(buildTextWithLink(context, textColor));
        setPadding(padding, padding, padding, padding);
        setTextColor(textColor);
        setBackgroundColor(ColorResolver2.resolveColor(context, ColorRes.background_color));
    }

    /**
     * Static, so the anonymous span captures the context argument and uses it later, when the link
     * is tapped.
     */
    private static CharSequence buildTextWithLink(Context context, int textColor) {
        int highlightTextColor = ColorResolver2.resolveColor(context, ColorRes.highlight_text_color);
        String text = context.getString(ResourceIds38.dm_inbox_requests_education_text);
        ClickableLinkSpan urlSpan = new ClickableLinkSpan(highlightTextColor, textColor, true) {
            @Override
            public void onClick(View widget) {
                // The URL is read and parsed on each click, not when the text is built.
                Uri spamUri = Uri.parse(context.getString(ResourceIds38.dm_inbox_requests_education_url));
                IntentUtils.openUri(context, spamUri);
            }
        };

        // "{{}}" marks where the clickable span is placed in the text
        Spanned seq = IconTextFormatter.applySpans(new Object[] { urlSpan }, text, "{{}}");
        // Only a SpannableStringBuilder result gets the extra style span, covering exactly the
        // link span's start and end. Any other Spanned is returned with just the link span.
        if (seq instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) seq;
            int urlStart = ssb.getSpanStart(urlSpan);
            int urlEnd = ssb.getSpanEnd(urlSpan);
            ssb.setSpan(new StyleSpan(context, 1), urlStart, urlEnd, 33);
        }
        return seq;
    }
}
