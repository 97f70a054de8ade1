/*
 * Only eight members have no body: ensureFallback, the four result-navigator getters and the three
 * start methods. Every other method is a default that forwards to one of those, directly or
 * through navigate, so an implementer only has to override those eight. The forwarding start
 * aliases pass a fresh default NavigationOptions, and the back aliases reach ensureFallback. The
 * register aliases return the matching getter's handler unchanged.
 */
package unnamed

import com.twitter.app.common.base.ActivityArgs
import com.twitter.util.user.UserIdentifier

/**
 * Starts the screens of the app from the screen it belongs to: content-view arguments
 * ([DmInboxContract]) and activity arguments ([ActivityArgs]) each start their activity, and result
 * navigators start one for a result and hand its results back. [ActivityNavigator2] is the one that
 * the program makes. The callers name the same steps in several ways; those names hand on to the
 * steps below.
 */
interface Navigator<NAV> {

    /** Leaves the current screen: its own back step, or dismissal when it has none. */
    fun ensureFallback()

    fun <T : Any, R : Any> getResultNavigator(resultType: Class<R>, disambiguator: String): AsyncResultHandler<T, R>

    /**
     * Each one-argument register alias below returns this handler.
     */
    fun <T : Any, R : Any> getResultNavigator(resultType: Class<R>): AsyncResultHandler<T, R>

    /**
     * The parser aliases without a tag reach the two-argument form; among the defaults, only
     * registerTypedResultWithTag reaches this disambiguated one.
     */
    fun <T : Any, R : Any> getResultNavigatorWithExtractor(resultType: Class<R>, resultExtractor: ResultParser<R>, disambiguator: String): AsyncResultHandler<T, R>

    fun <T : Any, R : Any> getResultNavigatorWithExtractor(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R>

    fun <T : DmInboxContract> startActivityWithOptions(args: T, options: NavigationOptions)

    /**
     * No default here forwards to this method, so starting a screen for a given owner needs a
     * direct call.
     */
    fun <T : DmInboxContract> startActivityForOwner(args: T, owner: UserIdentifier, options: NavigationOptions)

    fun <T : ActivityArgs> startActivity(args: T, options: NavigationOptions)

    /**
     * Each call builds a new NavigationOptions(). For example, navigateTo(args) runs
     * navigate(args) and then startActivityWithOptions(args, NavigationOptions()). Callers that
     * need other options use navigateWithOptions or startActivity with options.
     */
    fun navigate(args: DmInboxContract) = startActivityWithOptions(args, NavigationOptions())
    fun navigate(args: ActivityArgs) = startActivity(args, NavigationOptions())
    /**
     * This is the only alias that takes options, and it covers only content-view args; activity
     * args with options go straight to startActivity(args, options).
     */
    fun navigateWithOptions(args: DmInboxContract, options: NavigationOptions) = startActivityWithOptions(args, options)
    fun navigateTo(args: DmInboxContract) = navigate(args)
    fun navigateTo(args: ActivityArgs) = navigate(args)
    fun navigateToContent(args: DmInboxContract) = navigate(args)
    fun navigateToActivity(args: ActivityArgs) = navigate(args)
    fun open(args: DmInboxContract) = navigate(args)
    fun open(args: ActivityArgs) = navigate(args)
    fun start(args: DmInboxContract) = navigate(args)
    fun start(args: ActivityArgs) = navigate(args)
    fun launch(args: DmInboxContract) = navigate(args)
    fun launch(args: ActivityArgs) = navigate(args)
    fun goTo(args: DmInboxContract) = navigate(args)
    /**
     * Overriding this one-argument form affects only its direct callers, because
     * navigate(ActivityArgs) calls the two-argument startActivity, not this one.
     */
    fun startActivity(args: ActivityArgs) = navigate(args)

    /**
     * Every back alias forwards to ensureFallback and adds nothing, so overriding one alias
     * changes only that name's callers.
     */
    fun goBack() = ensureFallback()
    fun navigateUp() = ensureFallback()
    fun navigateBack() = ensureFallback()
    fun back() = ensureFallback()
    fun dismiss() = ensureFallback()
    fun close() = ensureFallback()

    /**
     * T is not tied to the result type and is fixed by each caller's type inference; the getter's
     * handler is returned as is.
     */
    fun <T : Any, R : Any> registerForResult(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> createResultHandler(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> getResultHandler(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> registerLauncher(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> register(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> registerResult(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> forResult(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> registerForActivityResult(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)
    fun <T : Any, R : Any> registerForContentViewResult(resultType: Class<R>): AsyncResultHandler<T, R> = getResultNavigator(resultType)

    /**
     * Each of these returns the same handler as getResultNavigatorWithExtractor without a
     * disambiguator, with the parser passed through unchanged.
     */
    fun <T : Any, R : Any> registerForResult(resultClass: Class<R>, resultParser: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultClass, resultParser)
    fun <T : Any, R : Any> createResultHandler(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor)
    fun <T : Any, R : Any> registerForActivityResult(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor)
    fun <T : Any, R : Any> registerResultLauncher(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor)
    fun <T : Any, R : Any> registerWithParser(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor)
    fun <T : Any, R : Any> registerTypedResult(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor)
    fun <T : Any, R : Any> registerLauncherWithContract(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor)
    fun <T : Any, R : Any> registerForMappedResult(resultType: Class<R>, resultExtractor: ResultParser<R>): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor)
    /**
     * The only alias that passes a disambiguator on.
     */
    fun <T : Any, R : Any> registerTypedResultWithTag(resultType: Class<R>, resultExtractor: ResultParser<R>, disambiguator: String): AsyncResultHandler<T, R> = getResultNavigatorWithExtractor(resultType, resultExtractor, disambiguator)
}
