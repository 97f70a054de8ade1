/*
 * Builds attribution text for a translation. It formats a string resource with a source-language
 * label and a provider label, draws a scaled provider badge over that label and makes the same
 * range clickable. A click pushes the provider's page address into the given EventSink, and the
 * text comes back as a SpannableString.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

public final class TranslatorSpanFactory {

    public static CharSequence createAttributionText(final ResourceProvider resourceProvider,
                                                     final EventSink<String> subject,
                                                     final String userLanguage, final String contentLanguage,
                                                     final String providerName, final int stringResourceId,
                                                     final boolean hideLink) {
        // When hideLink is true, contentLanguage is passed on as is; otherwise
        // TranslationLanguages.describe combines the user and content languages.
        return buildProviderSpan(resourceProvider, stringResourceId,
                hideLink ? contentLanguage : TranslationLanguages.describe(userLanguage, contentLanguage),
                providerName, subject);
    }

    private static SpannableString buildProviderSpan(final ResourceProvider resourceProvider,
                                                     final int stringResourceId, final String sourceLang,
                                                     final String providerName,
                                                     final EventSink<String> subject) {
        // Only an ID equal to TranslationProvider.MICROSOFT's ID gets the first label; every other
        // ID, unknown ones included, gets the second label and badge.
        final String copy = providerName.equals(TranslationProvider.MICROSOFT.getId()) ?
                "Microsoft" : "Google";

        final Resources resources = resourceProvider.getResources();
        final String string = resources.getString(stringResourceId, sourceLang, copy);
        // The string resource must put the label somewhere in its text, because indexOf returns -1
        // otherwise and setSpan rejects a negative start.
        final int start = string.indexOf(copy);
        final int end = start + copy.length();
        final Drawable badge = providerName.equals(TranslationProvider.MICROSOFT.getId()) ?
                resourceProvider.getDrawable(TranslationDrawables.microsoftBadge) :
                resourceProvider.getDrawable(TranslationDrawables.googleBadge);
        // The badge is scaled using a single pixel size read from TranslationDimens.badgeSize.
        final int badgeWidthAndHeight = resources.getDimensionPixelSize(TranslationDimens.badgeSize);
        final Drawable scaledDrawable = DrawableFactory.scale(badge, badgeWidthAndHeight,
                0);
        final ImageSpan imageSpan = new ImageSpan(scaledDrawable, ImageSpan.ALIGN_BOTTOM);
        final SpannableString spannableString = new SpannableString(string);
        // Both spans cover the label's range, so the badge image is drawn in place of the label
        // and taps on it reach onClick; EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text
        // is inserted at either edge.
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The provider name in the text opens the provider's translation page
        spannableString.setSpan(new TouchableSpan() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isUnderlined() {
                return false;
            }

            @Override
            public void setPressed(final boolean pressed) {
            }

            @Override
            public void onLongPress(final View widget) {
            }

            @Override
            public void onClick(final View view) {
                // Picks the page address with the same provider test that chose the label.
                if (providerName.equals(TranslationProvider.MICROSOFT.getId())) {
                    subject.onNext("http://bing.com/translator");
                } else {
                    subject.onNext("http://translate.google.com");
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
