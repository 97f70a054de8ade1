/*
 * Supplies tip jar helpers. One turns a user's tip jar settings into provider items, skipping
 * empty handles. Another builds the grid of tip amounts, converting each option by a rate and
 * ending with a custom-amount item. A view extension spins a view forward to a later half-turn
 * position.
 */
package unnamed

import android.content.Context
import android.view.View
import com.twitter.tipjar.TipJarFields
import kotlin.math.ceil

/**
 * Adds an item only for a non-empty id. The item pairs the provider's fields and title resource
 * with the given icon and the URI that fields.getUri builds from the id.
 */
private fun addItem(
    container: MutableList<TipJarProviderItem>,
    context: Context,
    fields: TipJarFields,
    id: String,
    resId: Int
) {
    id.takeIf { it.isNotEmpty() }?.let { tipJarId ->
        container += TipJarProviderItem(
            fields,
            fields.titleResource,
            resId,
            fields.getUri(context, tipJarId)
        )
    }
}

/**
 * Each option is divided by rate and keeps its index. With rate 2.0, option 10 gives 5.0. The
 * custom item is always appended last, so the default options yield six items.
 */
fun createTipAmounts(rate: Double, displayInSats: Boolean, options: List<Int> = listOf(1, 2, 3, 5, 10)): List<TipJarGridItem> =
    options.mapIndexed { index, item -> TipAmount(item, item / rate, displayInSats, index) } + listOf(TipJarCustomGridItem())

fun buildTipJarItems(context: Context, twitterUser: TwitterUser): List<TipJarProviderItem> {
    // A user with no tip jar settings gets an empty list.
    val settings = twitterUser.tipJarSettings ?: return emptyList()
    val list = mutableListOf<TipJarProviderItem>()

    // The order of these calls is the order of the returned items.
    addItem(list, context, TipJarFields.Bandcamp, settings.handleBandcamp, R.drawable.bandcamp)
    addItem(list, context, TipJarFields.Flutterwave, settings.handleFlutterwave, R.drawable.flutterwave)
    addItem(list, context, TipJarFields.Bitcoin, settings.bitcoinAddress, R.drawable.bitcoin)
    addItem(list, context, TipJarFields.CashApp, settings.handleCashApp, R.drawable.cash_app)
    addItem(list, context, TipJarFields.Chipper, settings.handleChipper, R.drawable.chipper)
    addItem(list, context, TipJarFields.Ethereum, settings.ethereumAddress, R.drawable.ethereum)
    addItem(list, context, TipJarFields.GoFundMe, settings.handleGoFundMe, R.drawable.go_fund_me)
    addItem(list, context, TipJarFields.Paga, settings.handlePaga, R.drawable.paga)
    addItem(list, context, TipJarFields.Patreon, settings.handlePatreon, R.drawable.patreon)
    addItem(list, context, TipJarFields.PayPal, settings.handlePayPal, R.drawable.pay_pal)
    addItem(list, context, TipJarFields.Paytm, settings.handlePaytm, R.drawable.paytm)
    addItem(list, context, TipJarFields.PicPay, settings.handlePicPay, R.drawable.pic_pay)
    addItem(list, context, TipJarFields.Razorpay, settings.handleRazorpay, R.drawable.razorpay)
    addItem(list, context, TipJarFields.Venmo, settings.handleVenmo, R.drawable.venmo)
    addItem(list, context, TipJarFields.Wealthsimple, settings.handleWealthsimple, R.drawable.wealthsimple)
    addItem(list, context, TipJarFields.KakaoPay, settings.handleKakaoPay, R.drawable.kakao_pay)

    return list
}

fun View.rotateToNextHalfTurn() {
    // This computes the distance to the multiple of 180 one step beyond ceil(rotation / 180).
    // Rotation 0 moves 180 to reach 180. Rotation 90 moves 270 to reach 360. Rotation 180 moves
    // 180 to reach 360. Every result therefore lies in the range 180 up to but not including 360.
    val diff = (ceil(rotation / 180) + 1f) * 180f - rotation
    // Duration scales at 300 ms per 180 degrees, so a 270-degree move takes 450 ms.
    animate()
        .rotationBy(diff)
        .setDuration((300f * (diff / 180f)).toLong())
}
