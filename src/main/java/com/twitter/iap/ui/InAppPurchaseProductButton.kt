package com.twitter.iap.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.ButtonStyle
import unnamed.ColorScheme
import unnamed.ComposeHostView
import unnamed.ProductButton
import unnamed.ProductButtonState

/**
 * Compose-backed button for an in-app purchase product.
 *
 * @property productButtonState state shown by the button
 * @property buttonColors colors of the button
 * @property buttonSize size of the button
 */
class InAppPurchaseProductButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeHostView(context, attrs, defStyleAttr) {
    /**
     * Each property is Compose state, so assigning one redraws the button on the next
     * recomposition.
     */
    var labelText by mutableStateOf("")
    var productButtonState: ProductButtonState by mutableStateOf(ProductButtonState.Loading)
    var buttonColors: ColorScheme by mutableStateOf(ColorScheme.HighContrastColorScheme)
    var buttonSize: ButtonStyle by mutableStateOf(ButtonStyle.MediumButtonStyle(true))
    private var onClick: () -> Unit by mutableStateOf({})

    @Composable
    override fun ComposeContent() {
        ProductButton(
            label = labelText,
            productButtonState = productButtonState,
            colorScheme = buttonColors,
            buttonStyle = buttonSize,
            onClickAction = onClick
        )
    }

    /**
     * onClick is state, so a new listener reaches ProductButton; a null listener makes clicks do
     * nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Forward compose clicks to the listener set on this view
        onClick = { l?.onClick(this) }
        // The View keeps the listener too, and Android marks the view clickable when one is set.
        super.setOnClickListener(l)
    }
}
