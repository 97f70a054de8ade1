/*
 * Tip jar provider entry whose item id defaults to its name number widened to Long.
 */
package unnamed

import com.twitter.tipjar.TipJarFields

data class TipJarProviderItem(
    val field: TipJarFields,
    val name: Int,
    val iconId: Int = 0,
    val urlScheme: String? = null,
    override val itemId: Long = name.toLong()
) : TipJarItem() {
}
