package unnamed

import android.view.View
import android.widget.TextView
import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem

/**
 * Shows the order of the details screen: its buyer, its number and what was paid, or that it was refunded,
 * as the dashboard's order row does.
 */
class OrderDetailsViewDelegate(private val rootView: View) : ViewDelegate<OrderDetailsState, SealedEvent, ExpandState> {

    private val nameView: TextView = rootView.findViewById(R.id.user_name)
    private val orderNumberView: TextView = rootView.findViewById(R.id.order_number)
    private val orderPayView: TextView = rootView.findViewById(R.id.order_pay)
    private val refundView: TextView = rootView.findViewById(R.id.refund_text)

    private val renderer = watch<OrderDetailsState> {
        // Only an order has details to show; the screen opened without one stays empty.
        distinct(OrderDetailsState::item) {
            (item as? DashboardOrderItem)?.let { bindOrder(it) }
        }
    }

    override fun render(state: OrderDetailsState) {
        renderer.update(state)
    }

    private fun bindOrder(item: DashboardOrderItem) {
        nameView.text = item.userName
        orderNumberView.text = rootView.resources.getString(R.string.order_number_format, item.orderNumber)
        val refunded = item.state == BroadcastState2.REFUNDED
        refundView.visibility = if (refunded) View.VISIBLE else View.GONE
        // Pay is shown only for an order that kept it.
        orderPayView.visibility = if (refunded || item.orderPay == null) View.GONE else View.VISIBLE
        orderPayView.text = item.orderPay?.let { rootView.resources.getString(R.string.order_pay_format, it) }
    }

    interface Factory {
        fun create(rootView: View): OrderDetailsViewDelegate
    }
}
