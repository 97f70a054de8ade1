/*
 * Builds image URLs for the Spaces tab intro screens. Each getter passes a fixed prefix to
 * buildUrl, which appends the version from ConfigProvider7 and a suffix for the current theme.
 */
package unnamed

import android.content.res.Resources

class SpacesTabNux {

    companion object {
        private fun buildUrl(prefix: String, resources: Resources): String {
            // The URL is the prefix, then the version, then an underscore and the theme suffix,
            // ending in ".png".
            return "https://pbs.twimg.com/spaces/tab-nux/$prefix${ConfigProvider7.get().version}_${getThemeSuffix(resources)}.png"
        }

        /**
         * LIGHTS_OUT maps to "dark" and DIM maps to "dim_v2". Every other theme keeps the default
         * "light".
         */
        private fun getThemeSuffix(resources: Resources): String {
            var suffix = "light"
            when (DarkModeManager.currentInstance().createThemeState(resources)) {
                ThemeVariant.LIGHTS_OUT -> suffix = "dark"
                ThemeVariant.DIM -> suffix = "dim_v2"
                else -> Unit
            }

            return suffix
        }

        fun getCardsUrl(resources: Resources): String {
            return buildUrl("3_cards_", resources)
        }

        fun getCoverUrl(resources: Resources): String {
            return buildUrl("1_cover_", resources)
        }

        fun getEllipseUrl(resources: Resources): String {
            return buildUrl("0_ellipse_", resources)
        }

        fun getInspaceUrl(resources: Resources): String {
            return buildUrl("2_inspace_", resources)
        }

        fun getListenUrl(resources: Resources): String {
            return buildUrl("4_listen_", resources)
        }
    }
}
