/*
 * Wraps spacing tokens in three shapes. The remember*Style functions return Spacing.of for one
 * token, and the Preview* composables draw a ModifierBox sized by one token through drawSpacer.
 * The Modifier2 extensions apply one token to a modifier through Spacing.applyTo. The functions
 * share no state, and each one picks a fixed token. The preview names do not follow the token
 * sizes in order: PreviewTertiary uses space2Dp, while PreviewOctonary uses space4Dp.
 */
package unnamed

import androidx.compose.runtime.Composable

fun rememberBodyStyle() = Spacing.of(SpacingTokens2.space12Dp)
fun rememberTitleStyle() = Spacing.of(SpacingTokens2.space16Dp)
fun rememberCaptionStyle() = Spacing.of(SpacingTokens2.space4Dp)
fun rememberLabelStyle() = Spacing.of(SpacingTokens2.space8Dp)

@Composable
private fun drawSpacer(space: Float) {
    ModifierBox(Sizing.sized(Modifier2, space))
}

@Composable
fun PreviewPrimary() = drawSpacer(SpacingTokens2.space12Dp)

@Composable
fun PreviewSecondary() = drawSpacer(SpacingTokens2.space16Dp)

@Composable
fun PreviewTertiary() = drawSpacer(SpacingTokens2.space2Dp)

@Composable
fun PreviewQuaternary() = drawSpacer(SpacingTokens2.space20Dp)

@Composable
fun PreviewQuinary() = drawSpacer(SpacingTokens2.space24Dp)

@Composable
fun PreviewSenary() = drawSpacer(SpacingTokens2.space28Dp)

@Composable
fun PreviewSeptenary() = drawSpacer(SpacingTokens2.space32Dp)

@Composable
fun PreviewOctonary() = drawSpacer(SpacingTokens2.space4Dp)

@Composable
fun PreviewNonary() = drawSpacer(SpacingTokens2.space48Dp)

@Composable
fun PreviewDenary() = drawSpacer(SpacingTokens2.space64Dp)

@Composable
fun PreviewUndenary() = drawSpacer(SpacingTokens2.space8Dp)

fun Modifier2.withBodyStyle(): Modifier2 = Spacing.applyTo(this, SpacingTokens2.space16Dp)
fun Modifier2.withLabelStyle(): Modifier2 = Spacing.applyTo(this, SpacingTokens2.space32Dp)
fun Modifier2.withTextStyle(): Modifier2 = Spacing.applyTo(this, SpacingTokens2.space8Dp)
