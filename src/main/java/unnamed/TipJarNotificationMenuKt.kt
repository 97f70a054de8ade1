/*
 * Shows a Compose dropdown menu for a tip jar notification with a block item, a divider and a hide
 * item. The block item's text and dispatched action depend on isBlocked, while the hide item
 * always appears. Every item dispatches a ReactionPickerAction to the view model and then asks the
 * caller to close the menu through onShowMenuChange, since expanded is owned by the caller.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.twitter.core.ui.styles.icons.implementation.Icon
import com.twitter.tipjar.implementation.detail.TipJarNotificationSheetViewModel

@Composable
private fun TipJarMenuItem(
    onShowMenuChange: (Boolean) -> Unit,
    text: String,
    icon: Icon,
    onClick: () -> Unit,
) {
    // The item's action runs first, then the menu asks to close; every item shares this order.
    val menuItemClick = {
        onClick()
        onShowMenuChange(false)
    }
    DropdownMenuItem(
        onClick = menuItemClick
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all leftover width, pushing the icon to the trailing
            // edge.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
            )
            // Decorative only: the label text carries the meaning for accessibility.
            Image(
                painter = painterResource(icon.drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = TdsDummySpacing.menuIconPadding)
                    .size(TdsDummySpacing.menuIconSize),
                colorFilter = ColorFilter.tint(TdsTheme.colors.iconTint()),
            )
        }
    }
}

/**
 * When no model is passed, one is looked up in the current host's view-model registry by its class
 * key; the cast throws if that entry has another type.
 */
@Composable
fun TipJarNotificationMenu(
    expanded: Boolean,
    isBlocked: Boolean,
    blockUsername: String,
    modifier: Modifier = Modifier,
    model: TipJarNotificationSheetViewModel = resolveViewModel(
        LocalViewModelHost.current.registry.get(
            ViewModelRequest.ByKey(ViewModelKey(TipJarNotificationSheetViewModel::class.java, ""))
        )
    ) as TipJarNotificationSheetViewModel,
    onShowMenuChange: (Boolean) -> Unit,
    ) {
    // Dismissal only reports false; the menu stays open until the caller changes expanded.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onShowMenuChange(false) },
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both branches use the block icon and insert blockUsername; they differ only in label
            // and action, Open when blocked and Back otherwise.
            if (isBlocked) {
                TipJarMenuItem(
                    onShowMenuChange = onShowMenuChange,
                    text = stringResource(R.string.tip_jar_menu_item_edit_block, blockUsername),
                    icon = IconCatalog.block,
                    onClick = { model.dispatch(ReactionPickerAction.Open) }
                )
            } else {
                TipJarMenuItem(
                    onShowMenuChange = onShowMenuChange,
                    text = stringResource(R.string.tip_jar_menu_item_block, blockUsername),
                    icon = IconCatalog.block,
                    onClick = { model.dispatch(ReactionPickerAction.Back) }
                )
            }
            Divider()

            // Shown whatever isBlocked is, below the divider.
            TipJarMenuItem(
                onShowMenuChange = onShowMenuChange,
                text = stringResource(R.string.tip_jar_menu_item_hide_pay_tab),
                icon = IconCatalog.hide,
                onClick = { model.dispatch(ReactionPickerAction.Hidden) }
            )
        }
    }
}
