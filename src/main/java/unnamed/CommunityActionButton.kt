/*
 * Renders a DetailsCard with fixed header texts from ButtonStyles, the given theme and three fixed
 * items, each pairing a ButtonStyles title and subtitle with an ActionStringIds icon, followed by
 * the caller's action and the ButtonStyles button text.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun CommunityActionButton(
    communityTheme: BottomSheetType,
    actionButtonAction: () -> Unit
) {
    DetailsCard(
        ButtonStyles.headerTitle,
        ButtonStyles.headerSubtitle,
        communityTheme,
        DetailsCardItem(
            ButtonStyles.firstItemTitle,
            ButtonStyles.firstItemSubtitle,
            ActionStringIds.firstItemIcon
        ),
        DetailsCardItem(
            ButtonStyles.secondItemTitle,
            ButtonStyles.secondItemSubtitle,
            ActionStringIds.secondItemIcon
        ),
        DetailsCardItem(
            ButtonStyles.thirdItemTitle,
            ButtonStyles.thirdItemSubtitle,
            ActionStringIds.thirdItemIcon
        ),
        actionButtonAction,
        ButtonStyles.actionButtonText
    )
}
