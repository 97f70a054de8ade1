package unnamed

class BehavioralEventMapper(
    private val statefulViewFactory: LabelViewStateFactory,
    private val itemViewFactory: ItemViewFactory
){
    /**
     * Returns latest ItemView based on list of nsf_items,
     * else returns latest StatefulView by default
     *
     * @param labelMetadata: The last instance of LabelMetadata associated with a tag
     * @param metadata: The list of AbstractNsfItem associated with a given tag
     * @return The last item view by defined hierarchy, else StatefulView if there are no ItemViews
     */
    private fun buildItemView(labelMetadata: LabelEvent, metadata: Set<AbstractNsfItem>): StatefulOrItemView {
        // Only the last MetadataItem in the set is used. Without one, a stateful view is built
        // from the label.
        return metadata.filterIsInstance<MetadataItem>().lastOrNull()?.let { metadataItem ->
            itemViewFactory.createItemView(metadataItem, labelMetadata)
        }?: statefulViewFactory.createLabelViewState(labelMetadata)
    }

    /**
     * map
     * @param behavioralEvent
     * @return TargetViewUnion

     * behavioralEvent.tagSets
     * This is a list of sets:
     *      Set<AbstractNsfItem>: A specific tag along with its metadata items
     * Because these metadata items could be duplicated,
     * we treat the resulting list as a stack and pop off duplicated items of the same metadata type
     */
    fun map(behavioralEvent: LabeledItem2): TargetViewUnion {
        val builder = ViewUnionBuilders.Builder()

        /**
         * Pop off duplicates in the stack in reverse in order to preserve hierarchy of metadata
         * The targetViewUnion requires only the latest LabelMetadata as well as the latest ItemView,
         * where if ItemView is absent on the current tag, create one from the latest LabelMetadata
         */
        behavioralEvent.tagSets.reversed().forEach { set->
            val labelEvent = set.filterIsInstance<LabelEvent>().lastOrNull() ?: return@forEach
            // Every put uses itemViewKey, so the kept value depends on how the builder treats
            // repeated keys.
            builder.put(ViewUnionBuilders.itemViewKey, buildItemView(labelEvent, set))
        }
        // Runs after the tag sets, so a selected tag's put comes last.
        behavioralEvent.selectedTags.filterIsInstance<LabelEvent>().lastOrNull()?.let{ labelEvent ->
            builder.put(ViewUnionBuilders.itemViewKey, buildItemView(labelEvent, behavioralEvent.selectedTags))
        }

        return TargetViewUnion(field = TargetViewUnion.defaultField, existingValue = builder.build())
    }
}
