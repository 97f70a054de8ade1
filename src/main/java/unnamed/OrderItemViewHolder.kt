/*
 * Binds a dashboard order row. render passes state to a renderer that redraws only when the item
 * changes, filling in the avatar, name, order number and either the pay or the refund label. Taps
 * on the root view become ItemClicked intents, and an OpenOrderDetails effect navigates to the
 * order details for that effect's item.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem
import com.twitter.creator.impl.settings.details.order.OrderDetailsArgs
import com.twitter.media.ui.fresco.FrescoMediaImageView
import io.reactivex.Observable

class OrderItemViewHolder(
    private val rootView: View,
    private val navigationController: Navigator<*>
) : ViewDelegate<DashboardOrderItemState, ItemIntent, NavigationAction> {

    private val avatarView = rootView.findViewById<FrescoMediaImageView>(R.id.avatar)
    private val nameView = rootView.findViewById<AppCompatTextView>(R.id.user_name)
    private val orderNumberView = rootView.findViewById<AppCompatTextView>(R.id.order_number)
    private val orderPayView: AppCompatTextView = rootView.findViewById<AppCompatTextView>(R.id.order_pay)
    private val refundView: AppCompatTextView = rootView.findViewById<AppCompatTextView>(R.id.refund_text)

    /**
     * The renderer is built once per holder, and distinct re-runs its block only when the item
     * differs from the last one rendered, so repeated renders of the same item skip rebinding.
     */
    private val renderer = watch<DashboardOrderItemState> {
        distinct(DashboardOrderItemState::item) {
            // A null item leaves the previous row contents on screen.
            if (item != null) {
                bindItem(item)
                avatarView.loadImage(ImageRequest.fromUrl(item.avatarUrl))
                nameView.text = item.userName
                orderNumberView.text = rootView.resources.getString(
                    StringResources2.order_number_format, item.orderNumber
                )
            }
        }
    }

    override fun intents(): Observable<ItemIntent> {
        return Observable.mergeArray(
            rootView.clicks().map { ItemIntent.ItemClicked }
        )
    }

    override fun handleEffect(effect: NavigationAction) {
        when (effect) {
            is NavigationAction.OpenOrderDetails -> navigationController.quality(OrderDetailsArgs(effect.item))
        }.exhaustive
    }

    override fun render(state: DashboardOrderItemState) {
        renderer.invoke(state)
    }

    private fun bindItem(item: DashboardOrderItem) {
        // A refunded item shows only the refund label. Otherwise the pay label is visible only
        // when orderPay is set, so an item with a null orderPay has both labels hidden.
        if (EarningItemBinder.isRefunded(item.state)) {
            orderPayView.visibility = View.GONE
            refundView.visibility = View.VISIBLE
        } else {
            orderPayView.visibility = if (item.orderPay == null) View.GONE else View.VISIBLE
            orderPayView.text = item.orderPay?.let {
                rootView.resources.getString(
                    StringResources2.order_pay_format, it
                )
            }
            refundView.visibility = View.GONE
        }
    }

    interface OrderItemViewHolderFactory {

        fun create(rootView: View) : OrderItemViewHolder
    }
}
