/*
 * Starts activities from either an Activity or a Fragment host, and builds result handlers keyed
 * by a request code hashed from a disambiguator or the result class. Intents come from two
 * builders: the ActivityArgs one refuses an owner, and the DmInboxContract one passes the owner
 * on; both apply navigation options when given. A result handler starts its intent for result
 * under its code and reads results by filtering a shared ActivityResult event source on that code.
 * Every start path asserts the main thread first.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.twitter.app.common.base.ActivityArgs
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class ActivityStarterImpl private constructor(private val activityArgsIntentFactory: ActivityArgsIntentFactory, private val contentViewArgsIntentFactory: ContentViewArgsIntentFactory, private val activity: Activity?, private val fragment: Fragment?, private val resultObservable: EventSource<ActivityResult>) : ActivityStarter {
    
    private val context: Context
    /**
     * Rejects any owner with UnsupportedOperationException; as its message says, an owner for
     * ActivityArgs has to be set while the args are built.
     */
    private val activityResultIntentBuilder: TriFunction<in ActivityArgs, in UserIdentifier?, in NavigationOptions?, out Intent> = object : TriFunction<ActivityArgs, UserIdentifier?, NavigationOptions?, Intent> {
        override fun apply(args: ActivityArgs, identifier: UserIdentifier?, options: NavigationOptions?): Intent {
            if (identifier != null) {
                throw UnsupportedOperationException("Call setOwner when building ActivityArgs to specify an owner.")
            }
            // Without options the factory intent is returned as is; with options it is passed
            // through IntentOptions.applyOptions.
            return options?.let { IntentOptions.applyOptions(activityArgsIntentFactory.createIntent(context, args), it) } ?: activityArgsIntentFactory.createIntent(context, args)
        }
    }
    /**
     * Unlike the ActivityArgs builder, this one forwards the owner, which may be null, to the
     * content view factory.
     */
    private val fragmentResultIntentBuilder: TriFunction<in DmInboxContract, in UserIdentifier?, in NavigationOptions?, out Intent> = object : TriFunction<DmInboxContract, UserIdentifier?, NavigationOptions?, Intent> {
        override fun apply(args: DmInboxContract, identifier: UserIdentifier?, options: NavigationOptions?): Intent = options?.let { IntentOptions.applyOptions(contentViewArgsIntentFactory.createIntent(context, args, identifier), it) } ?: contentViewArgsIntentFactory.createIntent(context, args, identifier)
    }
    
    /**
     * Result navigators take either kind of arguments: the arguments' own type picks the builder.
     */
    private val argsResultIntentBuilder = object : TriFunction<Any, UserIdentifier?, NavigationOptions?, Intent> {
        // Any argument that is not ActivityArgs is cast to DmInboxContract, so arguments of other
        // types end in ClassCastException.
        override fun apply(p1: Any, p2: UserIdentifier?, p3: NavigationOptions?): Intent =
            if (p1 is ActivityArgs) activityResultIntentBuilder.apply(p1, p2, p3) else fragmentResultIntentBuilder.apply(p1 as DmInboxContract, p2, p3)
    }

    init {
        // The fragment wins when present, and requireContext throws if it is not attached. Each
        // secondary constructor passes exactly one host, so the activity is non-null here whenever
        // the fragment is null.
        context = fragment?.requireContext() ?: activity!!
    }
    
    constructor(activityArgsIntentFactory: ActivityArgsIntentFactory, contentViewArgsIntentFactory: ContentViewArgsIntentFactory, activity: Activity, resultObservable: EventSource<ActivityResult>) : this(activityArgsIntentFactory, contentViewArgsIntentFactory, activity, null, resultObservable)
    
    constructor(activityArgsIntentFactory: ActivityArgsIntentFactory, contentViewArgsIntentFactory: ContentViewArgsIntentFactory, fragment: Fragment, resultObservable: EventSource<ActivityResult>) : this(activityArgsIntentFactory, contentViewArgsIntentFactory, null, fragment, resultObservable) {
    }
    
    private fun startActivityForResult(intent: Intent, requestCode: Int) {
        Assertions.assertMainThread()
        // The activity is used when set; the fragment starts the intent only in a fragment-hosted
        // starter.
        activity?.startActivityForResult(intent, requestCode) ?: fragment?.startActivityForResult(intent, requestCode)
    }
    
    private fun <T : Any, R : Any> createResultNavigator(resultClass: Class<R>, resultFactory: ResultParser<R>, identifier: String?, fn: TriFunction<in T, in UserIdentifier?, in NavigationOptions?, out Intent>): AsyncResultHandler<T, R> {
        
        return object : AsyncResultHandler<T, R> {
            /**
             * Two handlers with the same result class and no disambiguator get the same code, so
             * each also receives the other's results.
             */
            private val id: Int = identifier?.let { hashOf(it) } ?: hashOf(resultClass)
            
            
            private fun matches(result: ActivityResult): Boolean {
                return result.requestCode == id
            }
    
            private fun toResult(result: ActivityResult): Result3<R> = ResultMapping.toResult(result, resultFactory)
    
            /**
             * The owner reaches the intent builder, so this works only for DmInboxContract
             * arguments; the ActivityArgs builder rejects a non-null owner.
             */
            override fun request(args: T, owner: UserIdentifier) = startActivityForResult(fn.apply(args, owner, null), id)
    
            /**
             * Results of other requests on the shared event source are dropped by request code
             * before parsing.
             */
            override fun observeResults(): Observable<Result3<R>> = resultObservable.asObservable().filter(::matches).map(::toResult)
            override fun observeResult(): Observable<R> = AsyncResultDefaults.observeResult(this)
    
            /**
             * Starts the same argument again under the same request code, but without an owner.
             */
            override fun cancel(args: T) = startActivityForResult(fn.apply(args, null, null), id)
        }
    }
    
    override fun <T : Any, R : Any> getResultNavigator(resultType: Class<R>, disambiguator: String?): AsyncResultHandler<T, R> {
        // Uses the parser that ResultParser.forType returns for the result type;
        // getResultNavigatorWithExtractor takes a caller-supplied parser instead.
        return createResultNavigator(resultType, ResultParser.forType(resultType), disambiguator, argsResultIntentBuilder)
    }
    
    override fun <T : DmInboxContract> startActivityForOwner(args: T, owner: UserIdentifier?, options: NavigationOptions) {
        Assertions.assertMainThread()
        context.startActivity(fragmentResultIntentBuilder.apply(args, owner, options))
    }
    
    override fun <T : Any, R : Any> getResultNavigatorWithExtractor(resultType: Class<R>, resultExtractor: ResultParser<R>, disambiguator: String?): AsyncResultHandler<T, R> = createResultNavigator(resultType, resultExtractor, disambiguator, argsResultIntentBuilder)
    
    override fun <T : DmInboxContract> startActivityWithOptions(args: T, options: NavigationOptions) = startActivityForOwner(args, null, options)
    
    override fun <T : ActivityArgs> startActivity(args: T, options: NavigationOptions) {
        Assertions.assertMainThread()
        context.startActivity(activityResultIntentBuilder.apply(args, null, options))
    }
}
