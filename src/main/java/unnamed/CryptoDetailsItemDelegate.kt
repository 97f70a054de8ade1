/*
 * Binds an NftInfo title and value into a recycled row, then adjusts the value by matching the
 * title against localized field titles. Blockchain values are lower-cased. Contract addresses are
 * abbreviated, given an icon and accent colour, and made clickable so a click pushes an ItemClick
 * into clickSubject. createViewHolder saves the value view's default colours in its tag so each
 * bind can restore them.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * Binds info we have about the crypto asset on the [CryptoDetailsViewHolder]
 */
class CryptoDetailsItemDelegate(private val clickSubject: PublishSubject<CryptoDetailsEvent>)
    : BaseItemBinder2<NftInfo, CryptoDetailsViewHolder>(NftInfo::class.java) {
    override fun bindViewHolder(viewHolder: CryptoDetailsViewHolder, model: NftInfo, lifecycleToken: CompletableAction) {
        viewHolder.titleText.setText(model.title)
        viewHolder.getValueText().setText(model.info)
        // Zeros remove every compound drawable, and the contract-address branch adds its icon back
        // afterwards.
        viewHolder.getValueText().setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0,
        )
        // Also clears the click listener and text colour a contract address binding may have left.
        viewHolder.getValueText().setOnClickListener(null)
        viewHolder.getValueText().isClickable = false
        (viewHolder.getValueText().tag as? ColorStateList)?.let { viewHolder.getValueText().setTextColor(it) }
        val title: String = model.title
        // Titles are compared against strings read from resources, so they must come from the same
        // localized resources; any other title keeps the plain value.
        when (title) {
            viewHolder.itemView.context.getString(CryptoDetailField.BLOCKCHAIN.titleRes) -> {
                // Locale.ROOT keeps lower-casing independent of the device locale.
                viewHolder.getValueText().setText(StringUtils2.toLowerCase(model.info, Locale.ROOT))
            }
            viewHolder.itemView.context.getString(CryptoDetailField.CONTRACT_ADDRESS.titleRes) -> {
                viewHolder.getValueText().setText(CryptoAddressFormatter.abbreviate(model.info))
                viewHolder.getValueText().setCompoundDrawablesWithIntrinsicBounds(0, 0, CryptoDetailsDrawables.contract_address_icon, 0)
                viewHolder.getValueText().setTextColor(ContextCompat.getColor(viewHolder.getValueText().context, CryptoDetailsColors.contract_address_text))
                viewHolder.getValueText().setOnClickListener(View.OnClickListener { view -> emitItemClick(this, model, view) })
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CryptoDetailsViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(CryptoDetailsLayouts.crypto_details_item, parent, false)
        val holder = CryptoDetailsViewHolder(itemView)
        // The tag carries the inflated default ColorStateList, which bindViewHolder reapplies
        // before any branch runs.
        holder.getValueText().tag = holder.getValueText().textColors
        return holder
    }

    private fun emitItemClick(cryptoDetailsItemDelegate: CryptoDetailsItemDelegate, nftInfo: NftInfo, view: View) {
        cryptoDetailsItemDelegate.clickSubject.onNext(CryptoDetailsEvent.ItemClick(nftInfo))
    }
}
