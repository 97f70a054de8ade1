package unnamed

interface LabeledItem2 : Marker5 {
    val tagSets: List<Set<AbstractNfsItem>>
    val titles: List<String>
    val selectedTags: Set<AbstractNfsItem>

    override val id: String

    /**
     * Names of the labels found in [tagSets] that are not among [selectedTags],
     * without this item's own [id].
     */
    fun getDisplayNames(): List<String> {
        // distinct makes a label present in several tag sets appear only once.
        val allTagSetRaw =
            tagSets.flatten().filterIsInstance<LabelEvent>().distinct()
        val allTagSetProcessed = allTagSetRaw

        val selectedTagRaw = selectedTags.filterIsInstance<LabelEvent>()

        val all: List<String> = allTagSetProcessed
            .minus(selectedTagRaw).map { it.name }
        // minusElement removes only the first name equal to id. A second label with the same name
        // stays.
        val allMinusCurrentId = all.minusElement(id)

        return allMinusCurrentId
    }
}
