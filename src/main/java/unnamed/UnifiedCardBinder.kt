/*
 * Builds a cell view for a unified card. Unsupported data yields null, and the null is reported as
 * an IllegalArgumentException. Supported data may first be transformed, then goes through the
 * graph builder, and the built graph is initialized before its view is taken.
 */
package unnamed

import com.twitter.card.unified.di.card.UnifiedCardObjectGraph

open class UnifiedCardBinder(
    private val graphBuilder: UnifiedCardObjectGraph.Builder,
    private val sdcToMdcTransformer: UnifiedCardTransformer
) {
    open fun bind(bindData: UnifiedCardBindData): CompletableCellView? {
        val view = bindData.takeIf { it.isSupported() }?.let { supportedData ->
            val data = if (sdcToMdcTransformer.canTransform(supportedData)) {
                // The copy replaces only unifiedCard with the transformed card; the other fields
                // keep their values.
                supportedData.copy(unifiedCard = sdcToMdcTransformer.transform(supportedData.unifiedCard))
            } else {
                bindData
            }
            graphBuilder.bindData(data).build().also {
                it.initialize()
            }.completableCellView()
        }

        if (view == null) {
            val cardName = bindData.unifiedCard.name
            ErrorReporter.report(
                IllegalArgumentException("Unsupported unified card configuration: ${bindData.unifiedCard} $cardName")
            )
        }
        return view
    }

    fun isSupported(bindData: UnifiedCardBindData): Boolean {
        return bindData.isSupported()
    }
}
