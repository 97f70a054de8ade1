/*
 * Picks the module state from the last module only: newsletter, about, shop, or link when
 * LinkModuleConfig allows it; an empty list or any other type gives NoopModule.
 */
package unnamed

import unnamed.ModuleState.About
import unnamed.ModuleState.Link
import unnamed.ModuleState.Newsletter
import unnamed.ModuleState.Shop

class ModuleResolver {
    companion object {
        fun resolve(modules: List<Module>) =
            when (val module = modules.lastOrNull()) {
                is RevueModule -> Newsletter(module)
                is ProfileModuleInfo -> About(module)
                is ProfileModule -> Shop(module)
                is LinkModule -> if (LinkModuleConfig.isEnabled()) Link(module) else NoopModule
                else -> NoopModule
            }
    }
}
