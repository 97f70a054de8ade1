/*
 * Supplies the view binder and the screen config for the generated alt text banner, keying its
 * view model by class.
 */
package unnamed

import com.twitter.alttext.education.GeneratedAltTextBannerViewModel

interface GeneratedAltTextBanner {

    fun createViewBinder(
        factory: GeneratedAltTextBannerViewDelegate.Factory
    ): ViewBinder7<*, *>
            = createViewDelegateBinder(factory::create)

    fun createScreenConfig(): ScreenConfig = ScreenConfig(ViewModelKey(GeneratedAltTextBannerViewModel::class.java, ""), BaseViewBinderSpec("GeneratedAltTextBanner"), ViewBinderScopeInstance)
}
