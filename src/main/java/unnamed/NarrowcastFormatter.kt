/*
 * Turns a NarrowcastType into the color, label and accessibility text shown for it, using static
 * helpers in a companion object. Each helper branches on the same two subtypes,
 * ColoredNarrowcastType and HandleNarrowcastType, and returns null (or false) for any other type.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import unnamed.NarrowcastType.ColoredNarrowcastType
import unnamed.NarrowcastType.HandleNarrowcastType

class NarrowcastFormatter {

    companion object {

        @ColorInt
        fun getNarrowcastColor(narrowcastType: NarrowcastType, context: Context): Int? {
            return when (narrowcastType) {
                is ColoredNarrowcastType -> {
                    // toInt narrows color to the resource id that ContextCompat.getColor expects.
                    // A null color gives a null result instead of a resolved color.
                    narrowcastType.color?.toInt()?.let {
                        ContextCompat.getColor(context, it)
                    }
                }
                is HandleNarrowcastType -> {
                    // Handle narrowcasts use one fixed color resolved through ColorResolver rather
                    // than a color stored per item.
                    ColorResolver.resolveColor(context, NarrowcastColors.NARROWCAST_HANDLE_COLOR)
                }
                else -> null
            }
        }

        fun getNarrowcastDisplayName(narrowcastType: NarrowcastType): String? {
            return when (narrowcastType) {
                is ColoredNarrowcastType -> {
                    narrowcastType.displayName
                }
                is HandleNarrowcastType -> "@${narrowcastType.handle}"
                else -> null
            }
        }

        fun getNarrowcastContentDescription(
            narrowcastType: NarrowcastType,
            contextualTweet: Tweet,
            context: Context,
            addingToThread: Boolean
        ): String? {
            // For handles, the description names the contextual tweet author's handle, not
            // narrowcastType.handle, which the display name uses.
            return when (narrowcastType) {
                is ColoredNarrowcastType -> {
                    getAddingToThreadText(narrowcastType, context, addingToThread)
                }
                is HandleNarrowcastType -> context.getString(
                    NarrowcastStrings.NARROWCAST_HANDLE_CONTENT_DESCRIPTION,
                    contextualTweet.userData.handle
                )
                else -> null
            }
        }

        /**
         * True only for ColoredNarrowcastType. Handle narrowcasts and any other type return false.
         */
        fun isAccountNarrowcast(narrowcastType: NarrowcastType): Boolean {
            return narrowcastType is ColoredNarrowcastType
        }

        private fun getAddingToThreadText(
            narrowcastType: ColoredNarrowcastType,
            context: Context,
            addingToThread: Boolean
        ): String {
            // Picks the phrasing for content being added to a thread. Both format strings take
            // displayName as their argument.
            val stringRes = if (addingToThread) {
                NarrowcastStrings.NARROWCAST_COMMUNITY_NAME_ADDING_TO_THREAD
            } else {
                NarrowcastStrings.NARROWCAST_COMMUNITY_NAME
            }
            return context.getString(stringRes, narrowcastType.displayName)
        }
    }
}
