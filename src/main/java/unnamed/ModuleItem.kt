package unnamed

/**
 * State for a Module item
 */
sealed interface ModuleItem : ItemBase {
    /**
     * Every variant carries the module data; each variant's displayType is only a default and can
     * be overridden at construction.
     */
    val moduleData: Module
    val displayType: CardLinkType

    /**
     * Item for a revue module
     */
    data class Newsletter(
        override val moduleData: Module,
        override val displayType: CardLinkType = CardLinkType.REVUE
    ) : ModuleItem

    /**
     * Item for an about module
     */
    data class About(
        override val moduleData: Module,
        override val displayType: CardLinkType = CardLinkType.ABOUT
    ) : ModuleItem

    /**
     * Item for a shopping module
     */
    data class Shop(
        override val moduleData: Module,
        override val displayType: CardLinkType = CardLinkType.SHOP
    ) : ModuleItem

    /**
     * Item for a link module
     */
    data class Link(
        override val moduleData: Module,
        override val displayType: CardLinkType = CardLinkType.LINK
    ) : ModuleItem
}
