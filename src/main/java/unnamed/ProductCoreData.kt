package unnamed

/**
 * The core data of a shop product that a commerce item carries (`CommerceItem`); declares no members, as no caller reads one.
 */
interface ProductCoreData
