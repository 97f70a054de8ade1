/*
 * Draws a selectable bitcoin tile with an icon, a label line and the amount. The amount text comes
 * from formatBitcoin and is cached until the amount or the unit flag changes. Tapping the tile
 * passes the item back through onSelectItem, and being selected only changes the background
 * colour.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun ItemRow(
    isSelected: Boolean,
    item: BitcoinItem,
    onSelectItem: (SelectableItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The string is rebuilt only when amount or displayInSats changes, so recomposing after a
    // selection change reuses the cached string.
    val formattedAmount = remember(item.amount, item.displayInSats) {
        formatBitcoin(item.amount, item.displayInSats)
    }
    // Padding comes before clip, background and selectable, so the rounded highlight and the tap
    // area both sit inside the outer spacing.
    Box(modifier = modifier
        .padding(SpacingTokens.space4Dp)
        .clip(RoundedCornerShape(SpacingTokens.space16Dp))
        .background(if (isSelected) ComposeStyles.colors.primary else Color.Transparent)
        .selectable(selected = isSelected) { onSelectItem(item) }
    ) {
        Column {
            OuterSpacer()
            Image(
                painter = painterResource(R.drawable.ic_bitcoin),
                contentDescription = null,
                modifier = Modifier.size(50.dp).align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop
            )
            InnerSpacer()
            Text(
                text = stringResource(R.string.btc_item_label, item.label),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Bold,
                color = ComposeStyles.colors.text,
                maxLines = 1,
                style = ComposeStyles.typography.title
            )
            Text(
                text = formattedAmount,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ComposeStyles.colors.text,
                style = ComposeStyles.typography.body
            )
            OuterSpacer()
        }
    }
}

/**
 * Example: 0.00012345 with displayInSats gives 12345, and without it gives 0.000123, because the
 * decimal form keeps six places and rounds the rest.
 */
fun formatBitcoin(bitcoin: Double, displayInSats: Boolean): String {
    return if (displayInSats) {
        // Round to the nearest satoshi so floating-point error does not drop one
        val satoshis = Math.round(bitcoin * 100000000)
        String.format(Locale.US, "%d", satoshis)
    } else {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is.
        String.format(Locale.US, "%.6f", bitcoin)
    }
}
