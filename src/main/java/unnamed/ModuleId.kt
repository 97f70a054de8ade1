/*
 * Identifies app modules by name, with three known singletons and Unknown carrying any other name.
 * toString returns the simple class name.
 */
package unnamed

sealed class ModuleId {
    override fun toString(): String {
        return this::class.simpleName ?: "null"
    }

    object About : ModuleId()
    object Shop : ModuleId()
    object Newsletter : ModuleId()
    data class Unknown(val moduleName: String) : ModuleId()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "shop" becomes Unknown("shop") instead of
         * failing.
         */
        fun fromId(id: String): ModuleId {
            return when (id) {
                "About" -> About
                "Shop" -> Shop
                "Newsletter" -> Newsletter
                else -> Unknown(id)
            }
        }
    }
}
