package unnamed

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize

/**
 * Private constructor, so only the nested styles below can extend it. Each style fixes its
 * paddings, icon size and minimum size; only fillMaxWidth varies per instance.
 */
abstract class ButtonStyle private constructor(
    val textPadding: PaddingValues,
    val iconPadding: PaddingValues,
    val iconSize: Dp,
    private val minSizeModifier: Modifier
) : Parcelable {
    abstract val isFillMaxWidth: Boolean

    @get:Composable
    abstract val contentColor: Long

    /**
     * The minimum size always applies, and full width is added after it. For example, a
     * LargeButtonStyle(true) is at least 44x44 dp and also fills the available width.
     */
    val sizeModifier: Modifier
        get() = when (isFillMaxWidth) {
            true -> minSizeModifier.then(Modifier.fillMaxWidth())
            false -> minSizeModifier
        }

    /**
     * Parcelize writes only primary-constructor properties, so only fillMaxWidth is parceled. The
     * paddings and sizes are rebuilt from the fixed values in the super call.
     */
    @Parcelize
    class XSmallButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space12Dp,
            vertical = SpacingTokens.space4Dp
        ),
        iconPadding = xSmallIconPadding,
        iconSize = 16.dp,
        minSizeModifier = Modifier.minSize(24.dp, 24.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        /**
         * Composable getter, so it can only be read inside composition. XSmall and Small share the
         * small colors.
         */
        override val contentColor: Long
            @Composable get() = ButtonColors.small()
    }

    @Parcelize
    class SmallButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space16Dp,
            vertical = SpacingTokens.space8Dp
        ),
        iconPadding = uniformPadding(6.dp),
        iconSize = 18.dp,
        minSizeModifier = Modifier.minSize(32.dp, 32.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.small()
    }

    @Parcelize
    class MediumButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space16Dp,
            vertical = SpacingTokens.space8Dp
        ),
        iconPadding = mediumIconPadding,
        iconSize = 20.dp,
        minSizeModifier = Modifier.minSize(36.dp, 36.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.medium()
    }

    @Parcelize
    class LargeButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space24Dp,
            vertical = SpacingTokens.space12Dp
        ),
        iconPadding = largeIconPadding,
        iconSize = 22.dp,
        minSizeModifier = Modifier.minSize(44.dp, 44.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        /**
         * Large shares the medium colors with MediumButtonStyle; only XLarge uses the large ones.
         */
        override val contentColor: Long
            @Composable get() = ButtonColors.medium()
    }

    @Parcelize
    class XLargeButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space32Dp,
            vertical = SpacingTokens.space16Dp
        ),
        iconPadding = xLargeIconPadding,
        iconSize = 24.dp,
        minSizeModifier = Modifier.minSize(52.dp, 52.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.large()
    }
}
