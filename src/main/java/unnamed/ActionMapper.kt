package unnamed

interface ActionMapper {
    /**
     * Converts a single Action2 into a nae value.
     */
    fun mapAction(action: Action2): nae
}
