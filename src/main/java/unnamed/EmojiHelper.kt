/*
 * Converts reactions between three forms: localized descriptions read from Resources, emoji text
 * built from a base glyph plus an optional skin-tone suffix, and drawable resource ids. getEmoji
 * and getEmojiCode go from an EmojiColor and EmojiType outward. fromEmoji goes back from text to a
 * drawable id and type by matching the same escape sequences that getEmoji and getHeartEmoji
 * produce. In the drawable mapping, heart colours act only on HeartSymbol and skin tones only on
 * the hand types. No state is kept, so the functions can be called in any order.
 */
package unnamed

import android.content.res.Resources
import unnamed.EmojiType.ClappingHands
import unnamed.EmojiType.FaceWithTearsOfJoy
import unnamed.EmojiType.HeartSymbol
import unnamed.EmojiType.HundredSymbol
import unnamed.EmojiType.PersistentRaisedHand
import unnamed.EmojiType.RaisedFist
import unnamed.EmojiType.VictoryHand
import unnamed.EmojiType.WavingHand

/**
 * Maps each EmojiColor and EmojiType to text, unicode strings and drawable ids for the
 * reaction picker.
 */
object EmojiHelper {
    /**
     * Extension usable inside EmojiHelper's scope or after importing it. The when has no else
     * branch, so a new EmojiColor case fails compilation until it gets a string here.
     */
    fun EmojiColor.getColorDescription(res: Resources): String {
        return when (this) {
            // Default gives an empty string instead of a resource, so callers get no colour
            // wording for an uncoloured reaction.
            EmojiColor.Default -> ""
            EmojiColor.SkinToneLight -> res.getString(R.string.description_skin_tone_light)
            EmojiColor.SkinToneMediumLight -> res.getString(R.string.description_skin_tone_medium_light)
            EmojiColor.SkinToneMedium -> res.getString(R.string.description_skin_tone_medium)
            EmojiColor.SkinToneMediumDark -> res.getString(R.string.description_skin_tone_medium_dark)
            EmojiColor.SkinToneDark -> res.getString(R.string.description_skin_tone_dark)
            EmojiColor.HeartBlue -> res.getString(R.string.description_heart_shade_blue)
            EmojiColor.HeartGreen -> res.getString(R.string.description_heart_shade_green)
            EmojiColor.HeartYellow -> res.getString(R.string.description_heart_shade_yellow)
            EmojiColor.HeartOrange -> res.getString(R.string.description_heart_shade_orange)
            EmojiColor.HeartRed -> res.getString(R.string.description_heart_shade_red)
        }
    }

    /**
     * Same pattern as getColorDescription, for the base emoji only. Colour never enters this
     * wording, so a blue heart and a red heart both describe as the plain heart string.
     */
    fun EmojiType.getReactionDescription(res: Resources): String {
        return when (this) {
            FaceWithTearsOfJoy -> res.getString(R.string.description_face_with_tears_of_joy)
            HeartSymbol -> res.getString(R.string.description_heart)
            ClappingHands -> res.getString(R.string.description_clapping_hands)
            HundredSymbol -> res.getString(R.string.description_hundred)
            RaisedFist -> res.getString(R.string.description_raised_fist)
            VictoryHand -> res.getString(R.string.description_victory_hand)
            WavingHand -> res.getString(R.string.description_waving_hand)
            PersistentRaisedHand -> res.getString(R.string.description_raised_hand)
        }
    }

    /**
     * Returns only the heart glyph for a colour. Any colour that is not one of the five heart
     * shades, including Default and every skin tone, falls through to the final default heart.
     */
    fun getHeartEmoji(color: EmojiColor): String {
        if (color == EmojiColor.HeartBlue) return "\uD83D\uDC99"
        if (color == EmojiColor.HeartGreen) return "\uD83D\uDC9A"
        if (color == EmojiColor.HeartYellow) return "\uD83D\uDC9B"
        if (color == EmojiColor.HeartOrange) return "\uD83E\uDDE1"
        if (color == EmojiColor.HeartRed) return "\u2764\uFE0F"
        return "\uD83D\uDC9C"
    }

    /**
     * Builds the reaction text in two parts: the base glyph from emojiType, then a skin-tone
     * suffix from colorType. For example, (SkinToneDark, WavingHand) yields the waving glyph
     * followed by the dark-tone suffix, and (HeartGreen, HeartSymbol) yields the green heart with
     * no suffix.
     */
    fun getEmoji(colorType: EmojiColor, emojiType: EmojiType): String {
        val emoji = when (emojiType) {
            FaceWithTearsOfJoy -> "\uD83D\uDE02"
            // getHeartEmoji resolves the heart shade here. The same colorType then reaches the
            // suffix step below, where heart shades produce an empty suffix.
            HeartSymbol -> getHeartEmoji(colorType)
            ClappingHands -> "\uD83D\uDC4F"
            HundredSymbol -> "\uD83D\uDCAF"
            RaisedFist -> "\u270A"
            VictoryHand -> "\u270C\uFE0F"
            WavingHand -> "\uD83D\uDC4B"
            PersistentRaisedHand -> "\u270B"
        }
        // The suffix depends only on colorType, not on emojiType. A skin tone passed with
        // FaceWithTearsOfJoy or HeartSymbol is therefore still appended, while heart shades and
        // Default add nothing.
        val skinTone = if (colorType == EmojiColor.Default) "" else when (colorType) {
            EmojiColor.SkinToneLight -> "\uD83C\uDFFB"
            EmojiColor.SkinToneMediumLight -> "\uD83C\uDFFC"
            EmojiColor.SkinToneMedium -> "\uD83C\uDFFD"
            EmojiColor.SkinToneMediumDark -> "\uD83C\uDFFE"
            EmojiColor.SkinToneDark -> "\uD83C\uDFFF"
            else -> ""
        }
        // fromEmoji finds these suffixes with contains, so the joined string maps back to the
        // matching toned drawable for the hand types.
        return emoji + skinTone
    }

    // first layer switches on base emoji, and then uses color to get the appropriate drawable code.
    fun getEmojiCode(colorType: EmojiColor, reactionType: EmojiType): Int {
        return when (reactionType) {
            FaceWithTearsOfJoy -> R.drawable.mega_emojis_1f602
            // Heart shades select their coloured drawable. Skin tones and Default fall to the else
            // branch and give the default heart drawable.
            HeartSymbol -> when (colorType) {
                EmojiColor.HeartBlue -> R.drawable.mega_emojis_1f499
                EmojiColor.HeartGreen -> R.drawable.mega_emojis_1f49a
                EmojiColor.HeartYellow -> R.drawable.mega_emojis_1f49b
                EmojiColor.HeartOrange -> R.drawable.mega_emojis_1f9e1
                EmojiColor.HeartRed -> R.drawable.mega_emojis_2764
                else -> R.drawable.mega_emojis_1f49c
            }

            // The five skin tones select a toned drawable. Heart shades and Default fall to the
            // else branch, so (HeartRed, ClappingHands) returns the plain clapping drawable.
            ClappingHands -> when (colorType) {
                EmojiColor.SkinToneLight -> R.drawable.mega_emojis_1f44f_1f3fb
                EmojiColor.SkinToneMediumLight -> R.drawable.mega_emojis_1f44f_1f3fc
                EmojiColor.SkinToneMedium -> R.drawable.mega_emojis_1f44f_1f3fd
                EmojiColor.SkinToneMediumDark -> R.drawable.mega_emojis_1f44f_1f3fe
                EmojiColor.SkinToneDark -> R.drawable.mega_emojis_1f44f_1f3ff
                else -> R.drawable.mega_emojis_1f44f
            }

            // Face and hundred have one drawable each and ignore colorType entirely.
            HundredSymbol -> R.drawable.mega_emojis_1f4af
            // RaisedFist, VictoryHand and PersistentRaisedHand follow the same tone table as
            // ClappingHands, differing only in the base drawable family.
            RaisedFist -> when (colorType) {
                EmojiColor.SkinToneLight -> R.drawable.mega_emojis_270a_1f3fb
                EmojiColor.SkinToneMediumLight -> R.drawable.mega_emojis_270a_1f3fc
                EmojiColor.SkinToneMedium -> R.drawable.mega_emojis_270a_1f3fd
                EmojiColor.SkinToneMediumDark -> R.drawable.mega_emojis_270a_1f3fe
                EmojiColor.SkinToneDark -> R.drawable.mega_emojis_270a_1f3ff
                else -> R.drawable.mega_emojis_270a
            }

            VictoryHand -> when (colorType) {
                EmojiColor.SkinToneLight -> R.drawable.mega_emojis_270c_1f3fb
                EmojiColor.SkinToneMediumLight -> R.drawable.mega_emojis_270c_1f3fc
                EmojiColor.SkinToneMedium -> R.drawable.mega_emojis_270c_1f3fd
                EmojiColor.SkinToneMediumDark -> R.drawable.mega_emojis_270c_1f3fe
                EmojiColor.SkinToneDark -> R.drawable.mega_emojis_270c_1f3ff
                else -> R.drawable.mega_emojis_270c
            }

            WavingHand -> when (colorType) {
                EmojiColor.SkinToneLight -> R.drawable.mega_emojis_1f44b_1f3fb
                EmojiColor.SkinToneMediumLight -> R.drawable.mega_emojis_1f44b_1f3fc
                EmojiColor.SkinToneMedium -> R.drawable.mega_emojis_1f44b_1f3fd
                EmojiColor.SkinToneMediumDark -> R.drawable.mega_emojis_1f44b_1f3fe
                EmojiColor.SkinToneDark -> R.drawable.mega_emojis_1f44b_1f3ff
                else -> R.drawable.mega_emojis_1f44b
            }

            PersistentRaisedHand -> when (colorType) {
                EmojiColor.SkinToneLight -> R.drawable.mega_emojis_270b_1f3fb
                EmojiColor.SkinToneMediumLight -> R.drawable.mega_emojis_270b_1f3fc
                EmojiColor.SkinToneMedium -> R.drawable.mega_emojis_270b_1f3fd
                EmojiColor.SkinToneMediumDark -> R.drawable.mega_emojis_270b_1f3fe
                EmojiColor.SkinToneDark -> R.drawable.mega_emojis_270b_1f3ff
                else -> R.drawable.mega_emojis_270b
            }
        }.exhaustive
    }

    /**
     * Pairs a drawable resource id with the reaction type it shows. As a data class, two results
     * with the same id and type compare equal.
     */
    data class EmojiDrawable(val emojiCode: Int, val emojiType: EmojiType)

    // this needs to handle emoji skin tone (if there's a skintone or not)
    fun fromEmoji(emoji: String): EmojiDrawable? {
        /**
         * Branches are tried top to bottom and the first prefix match wins. Text starting with
         * none of the known glyphs, including an empty string, returns null.
         */
        return when {
            emoji.startsWith("\uD83D\uDE02") -> EmojiDrawable(R.drawable.mega_emojis_1f602, FaceWithTearsOfJoy)
            // Each heart shade has its own prefix check and returns HeartSymbol with its own
            // drawable. Any trailing characters after the heart are ignored.
            emoji.startsWith("\uD83D\uDC9C") -> EmojiDrawable(R.drawable.mega_emojis_1f49c, HeartSymbol)
            emoji.startsWith("\uD83D\uDC99") -> EmojiDrawable(R.drawable.mega_emojis_1f499, HeartSymbol)
            emoji.startsWith("\uD83D\uDC9A") -> EmojiDrawable(R.drawable.mega_emojis_1f49a, HeartSymbol)
            emoji.startsWith("\uD83D\uDC9B") -> EmojiDrawable(R.drawable.mega_emojis_1f49b, HeartSymbol)
            emoji.startsWith("\uD83E\uDDE1") -> EmojiDrawable(R.drawable.mega_emojis_1f9e1, HeartSymbol)
            emoji.startsWith("\u2764\uFE0F") -> EmojiDrawable(R.drawable.mega_emojis_2764, HeartSymbol)
            // For toned hands, the base prefix chooses the type. Then contains searches the whole
            // string for a tone suffix, in the same order getEmoji lists SkinToneLight to
            // SkinToneDark. With no suffix present, the untoned drawable is returned.
            emoji.startsWith("\uD83D\uDC4F") -> when {
                emoji.contains("\uD83C\uDFFB") -> EmojiDrawable(R.drawable.mega_emojis_1f44f_1f3fb, ClappingHands) // light
                emoji.contains("\uD83C\uDFFC") -> EmojiDrawable(R.drawable.mega_emojis_1f44f_1f3fc, ClappingHands) // medium light
                emoji.contains("\uD83C\uDFFD") -> EmojiDrawable(R.drawable.mega_emojis_1f44f_1f3fd, ClappingHands)
                emoji.contains("\uD83C\uDFFE") -> EmojiDrawable(R.drawable.mega_emojis_1f44f_1f3fe, ClappingHands)
                emoji.contains("\uD83C\uDFFF") -> EmojiDrawable(R.drawable.mega_emojis_1f44f_1f3ff, ClappingHands)
                else -> EmojiDrawable(R.drawable.mega_emojis_1f44f, ClappingHands)
            }

            emoji.startsWith("\uD83D\uDCAF") -> EmojiDrawable(R.drawable.mega_emojis_1f4af, HundredSymbol)
            // Same tone lookup as the clapping branch, using the raised-fist drawables.
            emoji.startsWith("\u270A") -> when {
                emoji.contains("\uD83C\uDFFB") -> EmojiDrawable(R.drawable.mega_emojis_270a_1f3fb, RaisedFist)
                emoji.contains("\uD83C\uDFFC") -> EmojiDrawable(R.drawable.mega_emojis_270a_1f3fc, RaisedFist)
                emoji.contains("\uD83C\uDFFD") -> EmojiDrawable(R.drawable.mega_emojis_270a_1f3fd, RaisedFist)
                emoji.contains("\uD83C\uDFFE") -> EmojiDrawable(R.drawable.mega_emojis_270a_1f3fe, RaisedFist)
                emoji.contains("\uD83C\uDFFF") -> EmojiDrawable(R.drawable.mega_emojis_270a_1f3ff, RaisedFist)
                else -> EmojiDrawable(R.drawable.mega_emojis_270a, RaisedFist)
            }

            // Matches the victory glyph with or without the extra character that getEmoji appends
            // after it. Any string passing the second check already passes the first.
            emoji.startsWith("\u270C") || emoji.startsWith("\u270C\uFE0F") -> when {
                emoji.contains("\uD83C\uDFFB") -> EmojiDrawable(R.drawable.mega_emojis_270c_1f3fb, VictoryHand)
                emoji.contains("\uD83C\uDFFC") -> EmojiDrawable(R.drawable.mega_emojis_270c_1f3fc, VictoryHand)
                emoji.contains("\uD83C\uDFFD") -> EmojiDrawable(R.drawable.mega_emojis_270c_1f3fd, VictoryHand)
                emoji.contains("\uD83C\uDFFE") -> EmojiDrawable(R.drawable.mega_emojis_270c_1f3fe, VictoryHand)
                emoji.contains("\uD83C\uDFFF") -> EmojiDrawable(R.drawable.mega_emojis_270c_1f3ff, VictoryHand)
                else -> EmojiDrawable(R.drawable.mega_emojis_270c, VictoryHand)
            }

            // Same tone lookup, using the waving-hand drawables.
            emoji.startsWith("\uD83D\uDC4B") -> when {
                emoji.contains("\uD83C\uDFFB") -> EmojiDrawable(R.drawable.mega_emojis_1f44b_1f3fb, WavingHand)
                emoji.contains("\uD83C\uDFFC") -> EmojiDrawable(R.drawable.mega_emojis_1f44b_1f3fc, WavingHand)
                emoji.contains("\uD83C\uDFFD") -> EmojiDrawable(R.drawable.mega_emojis_1f44b_1f3fd, WavingHand)
                emoji.contains("\uD83C\uDFFE") -> EmojiDrawable(R.drawable.mega_emojis_1f44b_1f3fe, WavingHand)
                emoji.contains("\uD83C\uDFFF") -> EmojiDrawable(R.drawable.mega_emojis_1f44b_1f3ff, WavingHand)
                else -> EmojiDrawable(R.drawable.mega_emojis_1f44b, WavingHand)
            }

            // Same tone lookup, using the raised-hand drawables; this is the last recognised
            // prefix before null.
            emoji.startsWith("\u270B") -> when {
                emoji.contains("\uD83C\uDFFB") -> EmojiDrawable(R.drawable.mega_emojis_270b_1f3fb, PersistentRaisedHand)
                emoji.contains("\uD83C\uDFFC") -> EmojiDrawable(R.drawable.mega_emojis_270b_1f3fc, PersistentRaisedHand)
                emoji.contains("\uD83C\uDFFD") -> EmojiDrawable(R.drawable.mega_emojis_270b_1f3fd, PersistentRaisedHand)
                emoji.contains("\uD83C\uDFFE") -> EmojiDrawable(R.drawable.mega_emojis_270b_1f3fe, PersistentRaisedHand)
                emoji.contains("\uD83C\uDFFF") -> EmojiDrawable(R.drawable.mega_emojis_270b_1f3ff, PersistentRaisedHand)
                else -> EmojiDrawable(R.drawable.mega_emojis_270b, PersistentRaisedHand)
            }

            else -> null
        }
    }
}
