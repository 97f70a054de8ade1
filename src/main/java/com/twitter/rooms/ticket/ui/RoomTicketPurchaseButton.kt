/*
 * A FrameLayout that inflates a text button with a progress loader on top and renders a SpaceState
 * as a label, an enabled or dimmed look and, for joining, a background. setState is the entry
 * point. Each text branch sets the label, which also hides the loader, and then sets clickability
 * and opacity. Loading clears the label and shows the spinner instead.
 */
package com.twitter.rooms.ticket.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import com.twitter.ui.components.text.legacy.TypefacesTextView
import unnamed.NarrowCastSpaceType
import unnamed.R
import unnamed.SpaceState
import unnamed.ViewUtils2

class RoomTicketPurchaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Loaded lazily on the first JoinSpace state that needs them, then reused on later calls.
     */
    private val backgroundSuperFollowersOnly: Drawable? by lazy {
        context.getDrawable(R.drawable.bg_room_super_followers_only_join_room_button)
    }
    private val backgroundDefault: Drawable? by lazy {
        context.getDrawable(R.drawable.bg_room_default_join_room_button)
    }

    private val loader: ProgressBar

    private val joinSpaceButton: TypefacesTextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.room_ticket_purchase_button, this, true)

        joinSpaceButton = findViewById(R.id.room_ticket_button)
        // At construction the frame has no parent, so rootView is the frame itself and the lookup
        // stays inside the inflated layout.
        loader = rootView.findViewById(R.id.room_ticket_loader)
    }

    // Disabled buttons are dimmed to half opacity and stop reacting to clicks.
    private fun animateEnabledAlpha(enabled: Boolean): ViewPropertyAnimator {
        joinSpaceButton.isClickable = enabled
        // Animates from the current alpha, so a call that is already at its target, such as 0.5 to
        // 0.5, produces no visible change.
        return ViewUtils2.animateAlpha(
            joinSpaceButton,
            joinSpaceButton.alpha,
            if (enabled) 1.0f else 0.5f
        )
    }

    private fun showLoader() {
        animateEnabledAlpha(false)
        // The label is blanked so only the spinner shows while the button is dimmed and
        // unclickable.
        joinSpaceButton.text = ""
        loader.visibility = View.VISIBLE
    }

    private fun setText(@StringRes textRes: Int) {
        val text = context.getString(textRes)
        setText(text)
    }

    private fun setText(text: String) {
        joinSpaceButton.text = text
        // Every label update hides the loader, so leaving Loading needs nothing beyond a setText
        // call.
        loader.visibility = View.GONE
    }

    /**
     * Reports the inner button's clickability, so the frame reads as not clickable while Loading,
     * Failed, Cancelled or Completed.
     */
    override fun isClickable(): Boolean = joinSpaceButton.isClickable

    fun getText(): CharSequence = joinSpaceButton.text

    fun getButtonView(): TypefacesTextView = joinSpaceButton

    fun setState(state: SpaceState) {
        when (state) {
            is SpaceState.JoinSpace -> {
                setText(R.string.room_ticket_button_listen_now)
                animateEnabledAlpha(true)
                // Only SuperFollowersOnly gets its own background. Purchase2 never sets one, so it
                // keeps whatever background was last applied.
                joinSpaceButton.background = when (state.narrowCastSpaceType) {
                    NarrowCastSpaceType.SuperFollowersOnly -> {
                        backgroundSuperFollowersOnly
                    }
                    else -> backgroundDefault
                }
            }
            SpaceState.Loading -> showLoader()
            is SpaceState.Purchase2 -> {
                animateEnabledAlpha(true)
                // The price fills the placeholder in the purchase string.
                val text = rootView.context.getString(
                    R.string.room_ticket_button_purchase,
                    state.price
                )
                setText(text)
            }
            // Failed, Cancelled and Completed show their message but stay dimmed to half opacity
            // and cannot be clicked.
            SpaceState.Failed -> {
                setText(R.string.room_ticket_button_failed_purchase)
                animateEnabledAlpha(false)
            }
            SpaceState.Cancelled -> {
                setText(R.string.room_ticket_button_cancelled_purchase)
                animateEnabledAlpha(false)
            }
            SpaceState.Completed -> {
                setText(R.string.room_ticket_button_completed_purchase)
                animateEnabledAlpha(false)
            }
        }
    }

    companion object {
    }
}
