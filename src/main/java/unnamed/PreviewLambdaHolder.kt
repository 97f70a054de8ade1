/*
 * Holds reusable composable lambdas. Two show a title from a string resource inside a
 * ParentSizeFiller receiver, and one renders an Int count as centered text at spUnits(15) in an
 * AnimatedItemScope.
 */
package unnamed

import androidx.compose.runtime.Composable

object PreviewLambdaHolder {

    val itemPreviewPrimary: @Composable (ParentSizeFiller.() -> Unit) = {
        showTitleText(loadStringResource(Strings.primaryItemTitle))
    }
    val itemPreviewSecondary: @Composable (ParentSizeFiller.() -> Unit) = {
        showTitleText(loadStringResource(Strings.secondaryItemTitle))
    }
    val animatedCountPreview: @Composable (AnimatedItemScope.(Int) -> Unit) = { count ->
        Text(
            text = "$count",
            color = AppColors.textColor(),
            fontSize = spUnits(15),
            textAlign = TextAlignment.center
        )
    }
}
