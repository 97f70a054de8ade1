/*
 * Maps each icon entry to an Icon from HorizonIconSet and exposes its drawable resource. The
 * companion holds one enum serializer and a lookup from lower-cased names to entries.
 */
package unnamed

import com.twitter.core.ui.styles.icons.implementation.Icon
import java.util.Locale

enum class HorizonIcon(
    private val icon: Icon
) {
    NONE(HorizonIconSet.none),
    BAR_CHART(HorizonIconSet.barChart),
    CARDS(HorizonIconSet.cards),
    LOGO_APPLE(HorizonIconSet.logoApple),
    LOGO_GOOGLE_G_COLOR(HorizonIconSet.logoGoogleGColor),
    MONEY(HorizonIconSet.money),
    NUMBER_1(HorizonIconSet.number1),
    NUMBER_2(HorizonIconSet.number2),
    NUMBER_3(HorizonIconSet.number3),
    PEOPLE_STROKE(HorizonIconSet.peopleStroke),
    PHOTO_PERSON_STROKE(HorizonIconSet.photoPersonStroke),
    PROMOTED_PILL_STROKE(HorizonIconSet.promotedPillStroke),
    SPARKLE_STROKE(HorizonIconSet.sparkleStroke),
    TOPICS_STROKE(HorizonIconSet.topicsStroke);

    /**
     * Read once from the icon when the entry is built, so it is fixed for the life of the enum.
     */
    val drawableRes: Int = icon.drawableRes

    /**
     * Lower-casing uses Locale.ENGLISH, so BAR_CHART is always keyed as "bar_chart" whatever the
     * device locale is.
     */
    companion object {
        /**
         * Each read returns the same SERIALIZER instance, which is built once from
         * getEnumSerializer.
         */
        val serializer: Serializer<HorizonIcon>
            get() = Companion.SERIALIZER

        private val SERIALIZER: Serializer<HorizonIcon> = getEnumSerializer(HorizonIcon::class.java)

        // Icons keyed by their entry name in lower case
        @JvmStatic
        fun iconsByName(): Map<String, HorizonIcon> =
            values().associateBy { it.name.lowercase(Locale.ENGLISH) }
    }
}
