/*
 * Turns a view hierarchy into bindings, one per view tagged as a Weaver component, and runs them
 * against a view-model factory. collectBindings walks the tree and hands each accepted view to
 * collectBinding. That method takes the component config from the registry or from the view's
 * tags, looks up the view binder and wraps the result in ErrorReportingBinding. WeaverView
 * instances and stubs flagged by isWeaverViewStubInflated get deferred bindings that walk their
 * content once inflated, sharing one set of auto view-model keys. View models are only created
 * when a binding's createView receives a factory, and a repeated auto key then throws.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.app.arch.base.WeaverException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Deque
import java.util.LinkedList
import java.util.Locale

/**
 * Binds a set of components, using a view hierarchy as data source.
 */
class ViewTreeBinder(
    private val viewBinderRegistry: ViewBinderLookup,
    private val componentConfigRegistry: ResolverArgs,
    private val viewModelFactory: ResolverConfig,
    private val viewProcessor: Clock2,
    private val releaseCompletable: ReleaseCompletable,
) {

    /**
     * Hands the stored view-model factory and release completable to the binder; call it after
     * createBinder, as bindView does.
     */
    fun bindViewModel(viewModelBinder: ViewModelBinder) {
        viewModelBinder.bind(viewModelFactory, releaseCompletable)
    }

    /**
     * Each call starts a fresh auto-key set through collectBindings' default argument, so
     * duplicate auto keys are detected only within one tree and the subtrees later inflated from
     * it.
     */
    fun createBinder(view: View): ViewModelBinder {
        val componentBindings = collectBindings(view)
        return ViewModelBinder.create(view, componentBindings)
    }

    fun bindView(view: View): ViewModelBinder = createBinder(view)
        .also(::bindViewModel)

    /**
     * Adds at most one binding for a single view to the front of bindings; it never descends into
     * children, which is collectBindings' job.
     */
    private fun collectBinding(
        view: View,
        bindings: Deque<ViewFactoryProvider3>,
        autoInstantiatedKeys: MutableSet<ViewModelStoreKey>,
    ) {
        // A WeaverView gets only a deferred binding: its config and tags are not read here, and
        // its inflated content is walked later with the same key set.
        if (view is WeaverView) {
            val binding = InflatableViewBinding(view) { inflatedView ->
                collectBindings(inflatedView, autoInstantiatedKeys)
            }
            bindings.addFirst(binding)

            return
        }
        // Same deferral for a stub marked by isWeaverViewStubInflated, with ViewStubInflateBinding
        // installing its own inflate listener on the stub.
        if (view is ViewStub && view.isWeaverViewStubInflated) {
            val binding = ViewStubInflateBinding(view) { inflatedView ->
                collectBindings(inflatedView, autoInstantiatedKeys)
            }
            bindings.addFirst(binding)

            return
        }
        val weaverComponent = view.weaverComponent
        // A view with neither a weaverComponent nor an R.id.viewBinder tag yields no binding,
        // though its children are still walked because collectBindings queued them first.
        val skipTravatsal = weaverComponent == null && view.getTagValue(TagKeys.VIEW_BINDER) == null
        if (skipTravatsal) return
        // Lookup component config or fallback to looking up the view attrs for component
        val componentConfig = lookupComponentConfig(view) ?: resolveComponentConfig(view)

        val viewBinderKey = componentConfig.viewBinderKey
        val viewModelKey = componentConfig.viewModelKey
        val viewModelStrategy = componentConfig.viewModelStrategy
        // Fail really hard if auto provider gets no view ids
        val isViewIdMissing = viewModelStrategy is ViewModelStrategy.AutoStrategy && view.id == View.NO_ID
        // The auto store key is built from the view id in createViewModel, so a view without an id
        // is rejected here, at collection time, before any view model is requested.
        if (isViewIdMissing) {
            error(view.describeNeedViewId(viewModelKey.describeProvider()))
        }
        // The registry entry is cast without a type check to a binder over View; a missing entry
        // throws IllegalStateException carrying the hierarchy dump from describeMissingBinder.
        val viewBinder = viewBinderRegistry.getComponent(viewBinderKey)
            ?.let { CastUtils.uncheckedCast<ComponentBinding<View, ViewModelHolder>>(it) }
            ?: error(view.describeMissingBinder(viewBinderKey))
        // No view model is created yet; the returned factory defers that until createView supplies
        // a ResolverConfig.
        val factoryProvider = strategyFactory(viewModelStrategy, viewModelKey, view, autoInstantiatedKeys)
        // A ViewStub not caught by the checks above is bound as a stub and its later inflated view
        // is walked with the same key set; any other view is bound directly.
        val binding: ViewFactoryProvider3 = if (view is ViewStub) {
            ViewStubBinding(
                viewStub = view,
                viewStubBinder = viewBinder,
                strategyFactory = factoryProvider,
            ) { inflatedView -> collectBindings(inflatedView, autoInstantiatedKeys) }
        } else {
            PlainViewBinding(
                view = view,
                viewBinder = viewBinder,
                strategyFactory = factoryProvider,
            )
        }
        // addFirst reverses visit order: for a root R with children A and B and A's child A1, all
        // tagged, visits go R, A, B, A1 and the list ends as A1, B, A, R.
        bindings.addFirst(ErrorReportingBinding(view, componentConfig, binding))
    }

    private fun strategyFactory(
        viewModelStrategy: ViewModelStrategy,
        viewModelKey: ProviderInfo,
        current: View,
        autoInstantiatedKeys: MutableSet<ViewModelStoreKey>,
    ): ViewModelStrategyFactory {
        // Captures the strategy, key, view and shared key set; every create call runs
        // createViewModel again with the factory it is given.
        return ViewModelStrategyFactory { factory ->
            createViewModel(viewModelStrategy, viewModelKey, current, autoInstantiatedKeys, factory)
        }
    }

    private fun createViewModel(
        viewModelStrategy: ViewModelStrategy,
        viewModelKey: ProviderInfo,
        current: View,
        autoInstantiatedKeys: MutableSet<ViewModelStoreKey>,
        factory: ResolverConfig,
    ): ViewModelHolder = when (viewModelStrategy) {
        // The memoized key depends only on the provider, so every view using that provider with
        // this strategy asks the factory for the same store key.
        ViewModelStrategy.MemoizedStrategy ->
            factory.getStore(
                ViewModelStoreKey.Plain(viewModelKey),
            )

        is ViewModelStrategy.AutoStrategy -> {
            // Example: two views with id R.id.row, the same provider and no viewModelAutoNamed
            // build keys from identical parts; if those compare equal, the second fails the check
            // below with describeStoreKey's message.
            val autoKey = ViewModelStoreKey.ViewModelKeyImpl(
                viewModelKey,
                current.id,
                viewModelStrategy.viewModelAutoNamed,
            )
            check(autoKey !in autoInstantiatedKeys) {
                current.describeStoreKey(autoKey)
            }
            // The key is recorded only after getStore returns, so a throwing getStore leaves the
            // set unchanged.
            val store = factory.getStore(autoKey)
            autoInstantiatedKeys += autoKey
            store
        }
    }

    /**
     * Reached only when the view has no weaverComponent; builds the config from the
     * R.id.viewBinder and R.id.viewModel tags.
     */
    private fun resolveComponentConfig(
        current: View,
    ): WeaverComponentConfig {
        // A missing binder tag throws the viewBinder message below, a binder tag without a
        // view-model tag throws the viewModel message, and the strategy is MemoizedStrategy when
        // the view sets none.
        return current.readViewBinderKey()?.let { binderKey ->
            val viewModelKey = current.readViewModelKey()
                ?: error(
                    current.formatMessage(
                        "Could not find any valid R.id.weaverComponent or R.id.viewModel for view `%s`. Please make sure that the tags provided to this View are well formed.",
                        current.resources.findResourceId(current.id, "view=$current, component=null"),
                    ),
                )

            WeaverComponentConfig(
                viewModelKey,
                ViewBinderSpec.fromKey(binderKey),
                current.viewModelStrategy ?: ViewModelStrategy.MemoizedStrategy,
            )
        } ?: error(
            current.formatMessage(
                "Could not find any valid R.id.weaverComponent or R.id.viewBinder for view `%s`. Please make sure that the tags provided to this View are well formed.",
                current.resources.findResourceId(current.id, "view=$current, component=null"),
            ),
        )
    }

    companion object {
        /**
         * Writes a titled section of raw tag values; tags with no value on the view are left out,
         * so the section may hold only its title.
         */
        private fun View.appendRawTagValues(builder: StringBuilder) {
            builder.appendTitleLine("Weaver tags assigned to this View (raw values)")
            val tagAppender = builder.rawTagAppender()
            tagAppender(this, TagKeys.WEAVER_COMPONENT, "weaverComponent")
            tagAppender(this, TagKeys.VIEW_BINDER, "viewBinder")
            tagAppender(this, TagKeys.VIEW_BINDER_NAMED, "viewBinderNamed")
            tagAppender(this, TagKeys.VIEW_MODEL, "viewModel")
            tagAppender(this, TagKeys.VIEW_MODEL_NAMED, "viewModelNamed")
            tagAppender(this, TagKeys.VIEW_MODEL_STRATEGY, "viewModelStrategy")
            tagAppender(this, TagKeys.VIEW_MODEL_AUTO_NAMED, "viewModelAutoNamed")

            builder.append('\n')
        }

        /**
         * Underlines the title with as many '=' as it has characters, e.g. 19 for "View hierarchy
         * dump", then leaves a blank line.
         */
        private fun StringBuilder.appendTitleLine(line: String) {
            append(line)
            append('\n')
            append("=".repeat(line.length))
            append('\n')
            append('\n')
        }

        /**
         * Each entry from descendantViews() is indented by its index, so the third entry gets two
         * spaces, and the entry equal to this view is marked as the source.
         */
        private fun View.appendHierarchyDump(builder: StringBuilder) {
            val resources = resources
            builder.appendTitleLine("View hierarchy dump")
            descendantViews().forEachIndexed { i, view ->
                val leftPadding = i
                val isSourceView = this == view
                if (leftPadding > 0) {
                    for (j in 0 until leftPadding) {
                        builder.append(" ")
                    }
                }
                builder.append(" \\--> ")
                    .append(view.javaClass.kotlin.simpleName)
                    .append(" ").append("(id = ")
                    .append(resources.findResourceId(view.id, "NO_ID"))
                    .append(")")
                if (isSourceView) {
                    builder.append(" <-- source view")
                }
                builder.append('\n')
            }
            builder.append('\n')
        }

        /**
         * Formats with Locale.ENGLISH so the text does not follow the device locale, then appends
         * the hierarchy dump and raw tags; every message this class builds passes through here or
         * ErrorReportingBinding.
         */
        private fun View.formatMessage(format: String, vararg args: Any?): String {
            val builder = StringBuilder()

            val formatted = String.format(Locale.ENGLISH, format, *args)
            builder.append(formatted)
            builder.append('\n')
            builder.append('\n')

            appendHierarchyDump(builder)
            appendRawTagValues(builder)

            return builder.toString()
        }

        /**
         * Returns a lambda with a View receiver; inside it this is the View, so appends go through
         * this@rawTagAppender to reach the builder.
         */
        private fun StringBuilder.rawTagAppender(): View.(Int, String) -> Unit = { id, txt ->
            getTagValue(id)?.let { value ->
                this@rawTagAppender.append("\t|--> R.id.$txt: $value")
                this@rawTagAppender.append('\n')
            }
        }

        /**
         * The subject names the id through findResourceName and states the viewModelAutoNamed
         * value or its absence, matching the message's advice to change that value.
         */
        private fun View.describeStoreKey(storeKey: ViewModelStoreKey.ViewModelKeyImpl): String {
            val subject = StringBuilder().apply {
                append("`")
                append(resources.findResourceName(storeKey.id))
                append("`")
                if (storeKey.viewModelAutoNamed != null)
                    append(" (viewModelAutoNamed: ${storeKey.viewModelAutoNamed})")
                else
                    append(" (no viewModelAutoNamed defined)")
            }.toString()
            return formatMessage(
                "View Id is not unique for view %s when using viewModelStrategy `auto`. " +
                    "You will need to specify a different viewModelAutoNamed value in one of the affected views " +
                    "to let Weaver differentiate between them.",
                subject,
            )
        }

        private fun View.describeMissingBinder(viewBinderKey: BinderInfo): String {
            return formatMessage(
                "Could not find ViewBinder %s in ViewBinderRegistry. Please double check that the binding to your ViewBinder is defined in your Scythe graph.",
                viewBinderKey.describeBinder(),
            )
        }

        /**
         * canonicalName is null for local and anonymous classes, and %s then prints it as null.
         */
        private fun View.describeNeedViewId(viewModelDescription: String?): String {
            return formatMessage(
                "View Id is missing for the `%s` with ViewModel `%s`. A view Id is required when using viewModelStrategy `auto`.",
                this.javaClass.canonicalName,
                viewModelDescription,
            )
        }

        /**
         * Wraps binderMap in a ViewBinderRegistry; the other collaborators fall back to
         * ResolverArgs.DEFAULT, an empty ViewModelRegistry and Clock2.NONE.
         */
        fun create(
            binderMap: Map<BinderInfo, ComponentBinding<*, *>>,
            releaseCompletable: ReleaseCompletable,
            configRegistry: ResolverArgs = ResolverArgs.DEFAULT,
            viewModelFactory: ResolverConfig = ViewModelRegistry(emptyMap()),
            viewProcessor: Clock2 = Clock2.NONE,
        ): ViewTreeBinder {
            return ViewTreeBinder(
                ViewBinderRegistry(binderMap),
                configRegistry,
                viewModelFactory,
                viewProcessor,
                releaseCompletable,
            )
        }
    }

    private class PlainViewBinding(
        private val view: View,
        private val viewBinder: ComponentBinding<View, ViewModelHolder>,
        private val strategyFactory: ViewModelStrategyFactory,
    ) : ViewFactoryProvider3 {
        /**
         * Creates the view model through the strategy factory at bind time and returns whatever
         * the binder returns as the disposable.
         */
        override fun createView(factory: ResolverConfig): Disposable2 =
            viewBinder(view, strategyFactory.create(factory))
    }

    private class ViewStubBinding(
        private val viewStub: ViewStub,
        private val viewStubBinder: ComponentBinding<View, ViewModelHolder>,
        private val strategyFactory: ViewModelStrategyFactory,
        private val traverse: (View) -> List<ViewFactoryProvider3>,
    ) : ViewFactoryProvider3 {
        /**
         * One listener per binding; setOnInflateListener in init replaces any listener already
         * set, since a ViewStub holds a single one.
         */
        private val listener = ViewStubInflateListener()
        /**
         * Built once at construction from the listener's inflated view and traverseInflated, so
         * the inflated subtree is walked with the key set captured in traverse.
         */
        private val inflatedChildren = listener.inflatedObservable
            .K(::traverseInflated)
            .f()

        init {
            viewStub.setOnInflateListener(listener)
        }

        private fun traverseInflated(view: View): List<ViewFactoryProvider3> = traverse(view)

        private fun asIterable(in1: List<ViewFactoryProvider3>): Iterable<ViewFactoryProvider3> = in1

        private fun invokeFactory(viewFactory: ResolverConfig,
            function: ViewFactoryProvider3): Disposable2 = function.createView(viewFactory)

        private fun addToComposite(view: CompositeDisposable, disposable: Disposable2) { view.add(disposable) }

        /**
         * The view model holder is created even when the stub has already inflated, so with auto
         * strategy its key is still recorded.
         */
        override fun createView(factory: ResolverConfig): Disposable2 {
            val viewModelHolder = strategyFactory.create(factory)
            val compositeDisposable = CompositeDisposable()
            // Only bind to the ViewStub if it hasn't been inflated yet
            val viewStubBinding = if (!listener.hasInflated()) {
                viewStubBinder(viewStub, viewModelHolder).also {
                    compositeDisposable.add(it)
                }
            } else {
                // After inflation the stub itself is not bound, and viewStubBinding holds the
                // value of RunnableDisposables.b() instead.
                RunnableDisposables.b()
            }

            // Each provider found in the inflated subtree is created with the same factory and
            // collected into the composite that createView returns.
            val childBindings = inflatedChildren
                .E(::asIterable)
                .map(fun(function: ViewFactoryProvider3): Disposable2 =
                    invokeFactory(factory, function))
                .collectInto(compositeDisposable, fun(view: CompositeDisposable, disposable: Disposable2) {
                    addToComposite(view, disposable)
                })
            // The onSuccess callback disposes the stub's own binding once the children are
            // collected, and the result of this call is added so disposing the composite releases
            // it too.
            compositeDisposable.add(
                childBindings.j(
                    onSuccess = { viewStubBinding.dispose() },
                ),
            )

            return compositeDisposable
        }
    }

    /**
     * Base for bindings that bind nothing themselves and only bind what appears under a view once
     * onViewInflated delivers it.
     */
    private abstract class InflatedViewBinding(
        onViewInflated: Single<View>,
        private val traverse: (View) -> List<ViewFactoryProvider3>,
    ) : ViewFactoryProvider3 {

        /**
         * Derived at construction by mapping the inflated view through traverse, which runs
         * collectBindings on it.
         */
        private val children = onViewInflated
            .map(::traverseInflated)
            .f()

        private fun traverseInflated(view: View): List<ViewFactoryProvider3> =
            traverse(view)

        private fun asIterable(in1: List<ViewFactoryProvider3>): Iterable<ViewFactoryProvider3> = in1
        private fun invokeFactory(viewFactory: ResolverConfig,
            function: ViewFactoryProvider3): Disposable2 = function.createView(viewFactory)

        private fun addToComposite(view: CompositeDisposable, disposable: Disposable2) { view.add(disposable) }

        /**
         * Child disposables go into the same composite, and the pending subscription is added
         * there too, so disposing the returned composite releases all of them.
         */
        override fun createView(factory: ResolverConfig): Disposable2 =
            CompositeDisposable().also { composite ->
                composite.add(
                    children
                        .E(::asIterable)
                        .map { invokeFactory(factory, it) }
                        .collectInto(composite, fun(view: CompositeDisposable, disposable: Disposable2) {
                            addToComposite(view, disposable)
                        })
                        .V(),
                )
            }
    }

    /**
     * Waits on the WeaverView's own onViewInflated signal.
     */
    private class InflatableViewBinding(
        weaverView: WeaverView,
        traverse: (View) -> List<ViewFactoryProvider3>,
    ) : InflatedViewBinding(weaverView.onViewInflated, traverse)

    /**
     * Supplies a fresh listener by default, installs it on the stub in init and feeds its
     * inflatedObservable to the base class.
     */
    private class ViewStubInflateBinding(
        viewStub: ViewStub,
        listener: ViewStubInflateListener = ViewStubInflateListener(),
        traverse: (View) -> List<ViewFactoryProvider3>,
    ) : InflatedViewBinding(listener.inflatedObservable, traverse) {
        init {
            viewStub.setOnInflateListener(listener)
        }
    }

    /**
     * Bridges the stub's inflate callback into a Single so bindings can wait for the inflated
     * view.
     */
    private class ViewStubInflateListener : ViewStub.OnInflateListener {
        private val inflatedSubject = BitmapResult.x0<View>()
        val inflatedObservable: Single<View> = inflatedSubject

        /**
         * ViewStubBinding.createView uses this to choose between binding the stub and skipping it.
         */
        fun hasInflated(): Boolean = inflatedSubject.y0()

        /**
         * Hands the inflated view to inflatedSubject, the source of inflatedObservable.
         */
        override fun onInflate(stub: ViewStub, inflated: View) {
            inflatedSubject.a(inflated)
        }
    }

    /**
     * Decorator that adds context to any failure of the wrapped binding.
     */
    private class ErrorReportingBinding(
        private val sourceView: View,
        private val weaverComponent: WeaverComponentConfig,
        private val realImpl: ViewFactoryProvider3,
    ) : ViewFactoryProvider3 {
        /**
         * Stacks the cause's text (null prints as null), the source view, the hierarchy dump, the
         * processed config values and then the raw tags, so processed and raw values can be
         * compared.
         */
        private fun buildErrorMessage(cause: Throwable): String = buildString {
            append(cause.message)
            append('\n')

            append("Due to this error, the Weaver binding operation for $sourceView failed.")
            append('\n')
            append('\n')

            sourceView.appendHierarchyDump(this)
            appendTitleLine("Weaver component that was expected to bind (processed values)")

            append("\t|--> viewBinder: ${weaverComponent.viewBinderKey.describeBinder()}")
            append('\n')
            append("\t|--> viewModel: ${weaverComponent.viewModelKey.describeProvider()}")
            append('\n')
            append("\t|--> viewModelStrategy: ${weaverComponent.viewModelStrategy.describe()}")
            append('\n')
            append('\n')

            sourceView.appendRawTagValues(this)
        }

        override fun createView(factory: ResolverConfig): Disposable2 {
            // runCatching catches every Throwable; the failure is logged under the "Weaver" tag
            // and rethrown as WeaverException keeping the cause, while getOrThrow returns the
            // disposable on success.
            return runCatching { realImpl.createView(factory) }.onFailure { cause ->
                val errorMessage = buildErrorMessage(cause)
                Logger4.log("Weaver", errorMessage)
                throw WeaverException(errorMessage, cause)
            }.getOrThrow()
        }
    }

    /**
     * A fun interface so strategyFactory can build it from a lambda.
     */
    private fun interface ViewModelStrategyFactory {
        fun create(factory: ResolverConfig): ViewModelHolder
    }

    /**
     * Children of a RecyclerView are never queued; those of any other ViewGroup are.
     */
    private fun shouldTraverseChildren(view: ViewGroup): Boolean = when (view) {
        is RecyclerView -> false
        else -> true
    }

    /**
     * Returns the Fragment stored in the FRAGMENT_CONTAINER tag, or null when the tag is missing
     * or holds something else.
     */
    private fun findFragment(view: View): Fragment? {
        return view.getTag(FragmentTagKeys.FRAGMENT_CONTAINER) as? Fragment
    }

    /**
     * Null when binderClass is null; taggedClass receives a lambda that formats the
     * class-not-found message for the raw tag, and a missing R.id.viewBinderNamed falls back to an
     * empty name.
     */
    private fun View.readViewBinderKey(): BinderInfo? {
        val binderClass = taggedClass(TagKeys.VIEW_BINDER) { tag ->
            formatMessage(
                "Provided R.id.viewBinder `%s` doesn't match an existing class in the " +
                    "classpath. Please make sure the package and class name written in the " +
                    "XML are exactly the same as the ones in code, and that the gradle " +
                    "module where the XML is has a dependency on the module where the " +
                    "ViewBinder is.",
                tag,
            )
        }
        val viewBinderName = getTagString(TagKeys.VIEW_BINDER_NAMED)
        return binderClass?.let { BinderInfo(it, viewBinderName ?: "") }
    }

    /**
     * Same pattern for the view model: the class from R.id.viewModel and the name from
     * R.id.viewModelNamed, empty when absent.
     */
    private fun View.readViewModelKey(): ProviderInfo? {
        val viewModelClass = taggedClass(TagKeys.VIEW_MODEL) { tag ->
            formatMessage(
                "Provided R.id.viewModel `%s` doesn't match an existing class in the classpath. " +
                    "Please make sure the package and class name written in the XML are exactly " +
                    "the same as the ones in code, and that the gradle module where the XML is " +
                    "has a dependency on the module where the ViewModel is.",
                tag,
            )
        }

        val viewModelName = getTagString(TagKeys.VIEW_MODEL_NAMED)
        return viewModelClass?.let { ProviderInfo(it, viewModelName.orEmpty()) }
    }

    /**
     * Null when the view has no weaverComponent; an id absent from componentConfigRegistry throws
     * instead of falling back to the view's tags.
     */
    private fun lookupComponentConfig(view: View): WeaverComponentConfig? {
        return view.weaverComponent?.let { weaverComponentId ->
            componentConfigRegistry[weaverComponentId] ?: error(
                view.formatMessage(
                    "Could not find WeaverComponent `%s` in the " +
                        "WeaverComponentConfigurationRegistry. Please double check that the " +
                        "component was contributed to the registry.",
                    weaverComponentId,
                ),
            )
        }?.let { componentConfig ->
            val strategy = componentConfig.viewModelStrategy
            // For auto strategy the registry config is copied with this view's
            // R.id.viewModelAutoNamed tag, so two views sharing one component can still get
            // distinct auto keys.
            if (strategy is ViewModelStrategy.AutoStrategy) {
                componentConfig.copy(
                    viewModelStrategy = strategy.withViewModelAutoNamed(view.getTagString(TagKeys.VIEW_MODEL_AUTO_NAMED)),
                )
            } else {
                componentConfig
            }
        }
    }

    /**
     * Walks breadth-first despite the push and pop names: children go to the tail of the
     * LinkedList and views are taken from its head.
     */
    private fun collectBindings(
        view: View,
        autoInstantiatedKeys: MutableSet<ViewModelStoreKey> = LinkedHashSet(),
    ): List<ViewFactoryProvider3> {
        // onHide and onShow bracket the walk, and onViewAttached runs for each view not skipped as
        // already bound.
        viewProcessor.onHide()
        return LinkedList<ViewFactoryProvider3>().also { bindings ->
            val visitedViews: Deque<View> = LinkedList<View>().also { views ->
                views.push(view)
            }
            // FragmentManager.findFragment throws when no Fragment owns the view, and runCatching
            // turns that into null.
            val sourceFragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
            while (visitedViews.isNotEmpty()) {
                val current = visitedViews.pop()
                // A view that already has a view model binder is skipped with its whole subtree,
                // since its children are never queued.
                if (current.hasViewModelBinder()) {
                    continue
                }
                viewProcessor.onViewAttached(current)

                val fragment = findFragment(current)
                // The root is always traversed. Any other view needs to be not ignored and its
                // FRAGMENT_CONTAINER tag must be absent or hold the same Fragment instance as
                // sourceFragment. When this fails, the view and everything below it
                // are left out.
                val canTraverse = ((current === view) || !current.isWeaverTraversalIgnored) &&
                    (current === view || fragment == null || fragment === sourceFragment)

                if (canTraverse) {
                    if (current is ViewGroup && shouldTraverseChildren(current)) {
                        // Children are queued before the view's own binding is made, so they are
                        // walked even when this view yields no binding.
                        visitedViews.addAll(current.childViews)
                    }
                    collectBinding(current, bindings, autoInstantiatedKeys)
                }
            }
        }.also { viewProcessor.onShow() }
    }
}
