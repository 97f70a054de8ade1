/*
 * Builds a stateful label item. It packs the event's metadata and a module from the factory into
 * label props, then wraps them.
 */
package unnamed

class LabelViewStateFactory(private val viewStateFactory: ModuleFactory) {
    fun createLabelViewState(labelMetadata: LabelEvent): StatefulOrItemView {
        val props = LabelProps.Builder().apply {
            put(LabelProps.LABEL_METADATA, labelMetadata.metadata())
            // A new module is created on each call.
            put(LabelProps.VIEW_STATE, viewStateFactory.createModule())
        }.build()

        return StatefulOrItemView(StatefulOrItemView.STATEFUL_VIEW_FIELD, LabelComponent(LabelComponent.TYPE, props))
    }
}
