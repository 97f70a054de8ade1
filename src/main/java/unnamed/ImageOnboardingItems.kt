/*
 * Builds the fixed list of onboarding rows for the automated label account type: a header,
 * headings, paragraphs, two remote images with a fallback drawable, two paragraphs with embedded
 * links that log a click event, three icon rows and a closing row. The list is built lazily on
 * first request, so the Context string lookups in linkText run then, not at construction.
 * getItemsForType is the public entry and maps the account type to that one cached list.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes

// Onboarding items for the automated label account type
class ImageOnboardingItems(private val context: Context) {
    // region strings
    private fun imageUrl(imageName: String) =
        "https://static.example/images/automation-onboard-$imageName.png"

    /**
     * Resolves both string resources through the held Context, then hands the url as a one-element
     * array, together with the text and its marker, to createWithLinkUrls.
     */
    private fun linkText(@StringRes textResId: Int, @StringRes urlResId: Int): BaseEntityMap<RangedEntity> {
        val str = context.getString(textResId)
        val url = context.getString(urlResId)
        // the link is marked with {{}} in the text
        return createWithLinkUrls(arrayOf(url), str, "{{}}")
    }

    // endregion

    private val items: List<ListItem> by lazy {
        // List order is display order, and each row names its own top spacing resource, so a new
        // row needs heading, paragraph or section spacing picked for it. Both link rows log the
        // same help FAQ click event tagged with the automated label scribe string.
        listOf(
            ListItem.Header(
                OnboardingDrawables.headerIllustration,
                OnboardingStrings.title,
                richTextPrefixProvider = ButtonResources.headerSpacing
            ),
            ListItem.TopMarginValue(OnboardingStrings.firstHeading, ButtonResources.headingSpacing),
            ListItem.TopMarginPadding(OnboardingStrings.firstParagraph, ButtonResources.paragraphSpacing),
            ListItem.UrlImage(
                imageUrl("1_m"),
                ButtonResources.sectionSpacing,
                hideContentOverride = OnboardingDrawables.imageFallback
            ),
            ListItem.TopMarginPadding(OnboardingStrings.secondParagraph, ButtonResources.sectionSpacing),
            ListItem.UrlImage(
                imageUrl("2_m"),
                ButtonResources.sectionSpacing,
                hideContentOverride = OnboardingDrawables.imageFallback
            ),
            ListItem.TopMarginValue(OnboardingStrings.secondHeading, ButtonResources.sectionSpacing),
            ListItem.DescriptionLog(
                linkText(OnboardingStrings.firstLinkParagraph, OnboardingLinks.firstLinkUrl),
                ClientEventLog(MrfAnalyticsEvents.instance.helpFaqClickEvent())
                    .withScribeString(LabelKind.AUTOMATED_LABEL.toScribeString()),
                ButtonResources.paragraphSpacing
            ),

            ListItem.TopMarginValue(OnboardingStrings.thirdHeading, ButtonResources.sectionSpacing),

            ListItem.IconLabel(
                OnboardingIcons.firstIcon,
                OnboardingStrings.firstIconTitle,
                OnboardingStrings.firstIconDescription
            ),

            ListItem.IconLabel(
                OnboardingIcons.secondIcon,
                OnboardingStrings.secondIconTitle,
                OnboardingStrings.secondIconDescription
            ),

            ListItem.IconLabel(
                OnboardingIcons.thirdIcon,
                OnboardingStrings.thirdIconTitle,
                OnboardingStrings.thirdIconDescription
            ),

            ListItem.DescriptionLog(
                linkText(OnboardingStrings.secondLinkParagraph, OnboardingLinks.secondLinkUrl),
                ClientEventLog(MrfAnalyticsEvents.instance.helpFaqClickEvent())
                    .withScribeString(LabelKind.AUTOMATED_LABEL.toScribeString()),
                ButtonResources.sectionSpacing
            ),

            ListItem.DrawableValue(OnboardingStrings.closingText, OnboardingIcons.closingIcon)
        )
    }

    /**
     * Returns the same list instance on every call, so all callers share it, and the first call
     * pays for building it.
     */
    fun getItemsForType(optInAccountType: LabelKind): List<ListItem> {
        // This expression compiles with a single branch and no else only because that branch
        // covers every LabelKind; a new kind needs its own branch here.
        return when (optInAccountType) {
            LabelKind.AUTOMATED_LABEL -> items
        }
    }

    companion object
}
