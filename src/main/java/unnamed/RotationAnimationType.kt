/*
 * Names the rotation animation styles and maps a text value to one of them, ignoring case.
 */
package unnamed

import java.util.Locale

enum class RotationAnimationType {
    AUTO,
    SCROLL,
    NONE;

    companion object {
        /**
         * Read from the feature switch on each access, not cached. An unknown or missing value
         * yields NONE.
         */
        val default: RotationAnimationType
            get() = RotationAnimationType.fromValue(
                FeatureSwitches.getCurrent().getString(
                    "unified_cards_product_explorer_android_rotation_animation"
                )
            )

        fun fromValue(value: String?): RotationAnimationType {
            return when (value?.lowercase(Locale.ROOT)) {
                "scroll" -> SCROLL
                "auto" -> AUTO
                "none" -> NONE
                else -> NONE
            }
        }
    }
}
