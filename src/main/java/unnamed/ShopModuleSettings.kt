/*
 * Reports whether the shop module feature switch is on.
 */
package unnamed

class ShopModuleSettings {
    companion object {
        fun isShopModuleEnabled(): Boolean {
            return FeatureSwitches.get().isEnabled("commerce_android_shop_module_enabled")
        }
    }
}
