/*
 * Builds a fade-on-scroll toolbar behavior from a live event configuration by combining colors
 * resolved from the context's theme, view ids chosen by whether the event has an id, and one fixed
 * set of fade parameters.
 */
package unnamed

import android.content.Context
import com.twitter.model.liveevent.LiveEventConfiguration
import com.twitter.ui.navigation.toolbar.fadeonscroll.FadeOnScrollToolbarBehavior

object FadeOnScrollToolbarFactory {

    /**
     * Built once and passed to every behavior this object creates.
     */
    private val fadeParams = FadeOnScrollToolbarConfig(
        scrollFadePosition = 0.0f,
        iconColorThreshold = 1.0f,
        alphaFadeMultiplier = 0.6f,
    )

    /**
     * Colors are resolved from the given context's theme at call time, so each behavior follows
     * the theme of the context it was built with.
     */
    private fun buildFadeStyle(context: Context): FadeOnScrollToolbarColorConfig {
        return FadeOnScrollToolbarColorConfig(
            containerTint = androidx.core.content.ContextCompat.getColor(context, ColorResources.container_tint),
            backgroundColor = ThemeColors.resolve(context, ThemeAttrs.background_color),
            collapsedIconColor = ThemeColors.resolve(context, ThemeAttrs.collapsed_icon_color),
            collapsedTextColor = ThemeColors.resolve(context, ThemeAttrs.collapsed_text_color),
            rawTextColor = ThemeColors.resolve(context, ThemeAttrs.raw_text_color),
            expandedIconColor = ThemeColors.resolve(context, CoreThemeAttrs.expanded_icon_color),
        )
    }

    /**
     * Lets Java callers invoke it as a static method.
     */
    @JvmStatic
    fun createToolbarBehavior(
        context: Context,
        liveEventConfiguration: LiveEventConfiguration,
    ): FadeOnScrollToolbarBehavior {
        // Without an event id there is no collapsible container.
        val collapsibleId = if (StringUtils.isEmpty(liveEventConfiguration.eventId)) {
            -1
        } else {
            LiveEventViewIds.collapsible_container
        }

        // The toolbar id is fixed; only the collapsible container id varies, and -1 is passed
        // through when the event id is empty.
        val viewProperties = FadeOnScrollViewProperties(
            toolbarId = LiveEventViewIds.toolbar,
            collapsibleContainerViewId = collapsibleId,
            shouldAddToolbarBottomPadding = true,
            shouldDisableBackgroundColorController = true,
            collapsibleContainerIgnoresInsets = false,
        )

        // A new behavior per call, with freshly resolved colors but the shared fade parameters.
        return FadeOnScrollToolbarBehavior(buildFadeStyle(context), viewProperties, fadeParams)
    }
}
