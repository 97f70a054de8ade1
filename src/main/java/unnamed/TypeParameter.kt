package unnamed

/**
 * A type parameter with its name, upper bounds and owner.
 */
interface TypeParameter : Type {
    val name: String
    val upperBounds: List<EntryListModel>
    val owner: TimelineSection
}
