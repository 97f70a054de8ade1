/*
 * Chooses one of three theme variants from the dark-mode settings, and finds each variant's style
 * resource by adding a suffix to a base theme's name. Each enum constant caches its lookups in an
 * unsynchronized mutable map keyed by base theme id, so repeated calls skip the resource lookups.
 */
package unnamed

import android.content.res.Resources

/**
 * Represents a particular theme variant of a given base theme. For example, the
 * variant [DIM] represents the ".Dim" style derivative of a base theme.
 * <p/>
 * If only the base theme resource id is available, call [getThemeResIds] to resolve
 * the derivative style identifiers.
 */
enum class ThemeVariant(private val themeSuffix: String) {
    STANDARD(".Standard"),
    DIM(".Dim"),
    LIGHTS_OUT(".LightsOut");

    /**
     * Maps a base theme id to this variant's style id; only successful lookups are stored, because
     * require throws before the map is written.
     */
    private val variantResIds = mutableMapOf<Int, Int>()

    private fun resolveVariantResId(resources: Resources, baseThemeResId: Int): Int {
        if (!variantResIds.containsKey(baseThemeResId)) {
            // For example, a base named "app:style/Theme.Base" and DIM give
            // "app:style/Theme.Base.Dim"; with null type and package, getIdentifier resolves the
            // fully qualified name.
            val styleResName = resources.getResourceName(baseThemeResId) + themeSuffix
            val variantResId = resources.getIdentifier(styleResName, null, null)
            // getIdentifier returns 0 for an unknown name, and require then throws
            // IllegalArgumentException.
            require(variantResId != 0) { buildMissingThemeMessage(styleResName) }
            variantResIds[baseThemeResId] = variantResId
        }

        // The key is present by this point, so the !! holds.
        return variantResIds[baseThemeResId]!!
    }

    /**
     * The suffixes are listed without their leading dot, as in "Standard, Dim, LightsOut".
     */
    private fun buildMissingThemeMessage(variantStyleResName: String): String {
        return "Could not find theme " + variantStyleResName + ". " +
            "All of the following theme variants must be supported when \"supportsVariants\" is true: " +
            values().joinToString { it.themeSuffix.removePrefix(".") }
    }

    companion object {

        fun resolveTheme(
            darkModeState: DarkModeStatePreferences.State,
            darkModeAppearance: DarkModeAppearanceStore.DarkModeAppearance,
            isNight: Boolean): ThemeVariant {
            // OFF always gives STANDARD, ON ignores isNight, and AUTO uses the appearance only at
            // night; for example, AUTO with DIM_THEME and isNight false gives STANDARD.
            return when (darkModeState) {
                DarkModeStatePreferences.State.OFF -> STANDARD
                DarkModeStatePreferences.State.ON -> when (darkModeAppearance) {
                    DarkModeAppearanceStore.DarkModeAppearance.DIM_THEME -> DIM
                    DarkModeAppearanceStore.DarkModeAppearance.LIGHTS_OUT_THEME -> LIGHTS_OUT
                }
                DarkModeStatePreferences.State.AUTO -> if (isNight) {
                    when (darkModeAppearance) {
                        DarkModeAppearanceStore.DarkModeAppearance.DIM_THEME -> DIM
                        DarkModeAppearanceStore.DarkModeAppearance.LIGHTS_OUT_THEME -> LIGHTS_OUT
                    }
                } else {
                    STANDARD
                }
            }
        }

        /**
         * All three variants are resolved, so a single missing style makes the whole call throw.
         */
        fun getThemeResIds(resources: Resources, base: Int): Map<ThemeVariant, Int> {
            return ThemeVariant.values().associateTo(mutableMapOf()) { variant ->
                variant to variant.resolveVariantResId(
                    resources,
                    base)
            }
        }
    }
}
