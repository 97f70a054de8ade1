/*
 * Supplies two default binder factories: one wraps a ContactOptionDelegate around the effect
 * handler and contact-option clicks, the other binds AboutModuleViewModel only while its state is
 * not empty.
 */
package unnamed

import com.twitter.business.profilemodule.about.AboutModuleViewModel

interface AboutModuleDelegate {

    fun createEffectHandlerBinder(
        aboutModuleEffectHandler: AboutModuleEffectHandler,
        contactOptionClick: io.reactivex.Observable<ShareChannel>
    ): ViewBinder7<*, *> =
        createViewDelegateBinder { ContactOptionDelegate(it, aboutModuleEffectHandler, contactOptionClick) }

    fun createViewModelBinder(
        viewModel: AboutModuleViewModel
    ): ViewBinder7<*, *> =
        bindByClass(AboutModuleViewModel::class.java) { it: AboutModuleState -> !it.isEmpty() }
}
