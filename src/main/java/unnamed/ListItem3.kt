package unnamed

/** A piece of metadata that a list keeps for an event source, one per kind (see [MetadataStore]). */
interface ListItem3
