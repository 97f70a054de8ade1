package unnamed

import com.twitter.tipjar.implementation.send.screen.custom.TipJarBitcoinCustomAmountScreenViewModel

/**
 * Provides the view binder and the screen config of the custom bitcoin tip amount screen.
 */
interface TipJarBitcoinCustomAmountScreen {

    /**
     * The factory's create method is passed as a reference for building delegates.
     */
    fun createViewBinder(
        factory: TipJarBitcoinCustomAmountScreenViewDelegate.Factory
    ): ViewBinder7<*, *>
            = createViewDelegateBinder(factory::create)

    /**
     * Pairs the screen's view model with a named binder spec and the view binder scope.
     */
    fun createScreenConfig(): ScreenConfig = ScreenConfig(ViewModelKey(TipJarBitcoinCustomAmountScreenViewModel::class.java, ""), BaseViewBinderSpec("TipJarBitcoinCustomAmountScreen"), ViewBinderScopeInstance)
}
