/*
 * Holds single instances that are created once, when the object is first used, and exposed to Java
 * as static fields. Two no-op content sheet implementations answer false to every check.
 */
package unnamed

object SharedObjects {
    @JvmField
    val handler = SharedHandler()
    @JvmField
    val provider = SharedProvider()
    @JvmField
    val binder = SharedBinder()
    @JvmField
    val tracker = SharedTracker()
    @JvmField
    val contentSheetConfig = ContentSheetConfig()
    private val cache = SharedCache()
    private val observer = SharedObserver()
    @JvmField
    val repository = SharedRepository()
    @JvmField
    val controller = SharedController()
    @JvmField
    val formatter = SharedFormatter()
    @JvmField
    val resolver = SharedResolver()

    /** Adapter whose checks always return false. */
    @JvmField
    val noOpContentSheetAdapter: ContentSheetAdapter = object : ContentSheetAdapter {
        override fun isEnabled(): Boolean = false
        override fun isActive(): Boolean = false
    }

    /** Config whose checks always return false. */
    @JvmField
    val noOpContentSheetConfig: ContentSheetConfig = object : ContentSheetConfig() {
        public override fun isEnabled(): Boolean = false
        public override fun isActive(): Boolean = false
    }
}
