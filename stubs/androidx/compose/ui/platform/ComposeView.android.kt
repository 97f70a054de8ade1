// Stand-in for Compose UI's Android view hosts (androidx.compose.ui:ui, AAR only): AbstractComposeView and ComposeView compose their content in a Composition whose Recomposer runs on the main looper, so state, effects and callbacks run; the UI nodes are kept by a plain applier and are neither measured nor drawn (a renderer's work).
package androidx.compose.ui.platform

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    private var composition: Composition? = null

    /** The parent composition; by default the one found up the view tree, else the window's recomposer. */
    var parentCompositionContext: CompositionContext? = null

    @Composable
    abstract fun Content()

    protected open val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = true

    val hasComposition: Boolean
        get() = composition != null

    fun createComposition() {
        check(parentCompositionContext != null || isAttachedToWindow) {
            "createComposition requires either a parent reference or the View to be attached to a window."
        }
        ensureComposition()
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    protected fun ensureComposition() {
        if (composition != null) return
        val parent = parentCompositionContext ?: findViewTreeCompositionContext() ?: windowRecomposer(this)
        composition = Composition(NodeApplier(), parent).also {
            it.setContent { ProvideAndroidCompositionLocals(this) { Content() } }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldCreateCompositionOnAttachedToWindow) ensureComposition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The composition is disposed on every detach; the real view leaves this to its
        // ViewCompositionStrategy, whose default keeps a composition alive while the view sits in
        // a pooling container.
        disposeComposition()
    }

    /**
     * Each child is laid out over the whole view, with padding ignored, while the real
     * AbstractComposeView lays out its one child inside the padding.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }

    override fun shouldDelayChildPressedState(): Boolean = false
}

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }
}

/** The composition context set on this view, or on the nearest parent that has one. */
fun View.findViewTreeCompositionContext(): CompositionContext? {
    var view: View? = this
    while (view != null) {
        view.compositionContext?.let { return it }
        view = view.parent as? View
    }
    return null
}

var View.compositionContext: CompositionContext?
    get() = getTag(COMPOSITION_CONTEXT_TAG) as? CompositionContext
    set(value) = setTag(COMPOSITION_CONTEXT_TAG, value)

private val COMPOSITION_CONTEXT_TAG = "androidx.compose.ui.platform.compositionContext".hashCode() or 0x7f000000

@Composable
private fun ProvideAndroidCompositionLocals(view: View, content: @Composable () -> Unit) {
    val context = view.context
    val configuration = context.resources.configuration
    val contexts = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
    // The lifecycle and saved-state owners come from the context and its base contexts, not from
    // the view tree as in the real host. When none is found, that local is not provided, so
    // reading it throws.
    val lifecycleOwner = contexts.filterIsInstance<LifecycleOwner>().firstOrNull()
    val savedStateRegistryOwner = contexts.filterIsInstance<SavedStateRegistryOwner>().firstOrNull()
    // Only these locals are provided, while the real host also provides others, such as
    // LocalUriHandler, LocalFocusManager and LocalClipboardManager, whose defaults throw when
    // read.
    val values = listOfNotNull(
        LocalContext provides context,
        LocalView provides view,
        LocalConfiguration provides configuration,
        lifecycleOwner?.let { LocalLifecycleOwner provides it },
        savedStateRegistryOwner?.let { LocalSavedStateRegistryOwner provides it },
        LocalDensity provides Density(context.resources.displayMetrics.density, configuration.fontScale),
        LocalLayoutDirection provides
            if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr,
        LocalViewConfiguration provides AndroidViewConfiguration(android.view.ViewConfiguration.get(context)),
        LocalFontFamilyResolver provides PlainFontLoader.RESOLVER,
    )
    CompositionLocalProvider(*values.toTypedArray(), content = content)
}

private class AndroidViewConfiguration(private val config: android.view.ViewConfiguration) : ViewConfiguration {
    override val longPressTimeoutMillis: Long get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    override val doubleTapTimeoutMillis: Long get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
    override val doubleTapMinTimeMillis: Long get() = 40
    override val touchSlop: Float get() = config.scaledTouchSlop.toFloat()
    override val maximumFlingVelocity: Float get() = config.scaledMaximumFlingVelocity.toFloat()
}

/** Keeps the UI nodes that the composition emits, in order, without measuring or drawing them. */
private class NodeApplier : AbstractApplier<Any>(Root) {
    private object Root
    private val children = HashMap<Any, MutableList<Any>>()
    private fun kids(node: Any) = children.getOrPut(node) { ArrayList() }

    override fun insertTopDown(index: Int, instance: Any) {}
    override fun insertBottomUp(index: Int, instance: Any) { kids(current).add(index, instance) }
    override fun remove(index: Int, count: Int) {
        val list = kids(current)
        repeat(count) { children.remove(list.removeAt(index)) }
    }
    override fun move(from: Int, to: Int, count: Int) {
        val list = kids(current)
        val dest = if (from > to) to else to - count
        val moved = ArrayList(list.subList(from, from + count))
        list.subList(from, from + count).clear()
        list.addAll(dest, moved)
    }
    override fun onClear() { children.clear() }
}

/** The main looper as a coroutine dispatcher: Robolectric's tests drive it by idling the looper. */
private object MainLooperDispatcher : CoroutineDispatcher() {
    val handler = Handler(Looper.getMainLooper())
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

private var applyScheduled = false
private var globalObserverRegistered = false

/** Sends snapshot writes made outside a composition to the recomposers, once a pass of the main looper. */
private fun ensureGlobalSnapshotObserver() {
    if (globalObserverRegistered) return
    globalObserverRegistered = true
    Snapshot.registerGlobalWriteObserver {
        if (!applyScheduled) {
            applyScheduled = true
            MainLooperDispatcher.handler.post {
                applyScheduled = false
                Snapshot.sendApplyNotifications()
            }
        }
    }
}

/** The root view's recomposer, made on first need: it runs on the main looper until the root view leaves its window. */
private fun windowRecomposer(view: View): Recomposer {
    val root = view.rootView
    (root.compositionContext as? Recomposer)?.let { return it }
    ensureGlobalSnapshotObserver()
    lateinit var clock: BroadcastFrameClock
    // Each frame request is answered on the next main looper pass with System.nanoTime, not on the
    // display's vsync through Choreographer as in the real window recomposer.
    clock = BroadcastFrameClock { MainLooperDispatcher.handler.post { clock.sendFrame(System.nanoTime()) } }
    val context = MainLooperDispatcher + clock
    val recomposer = Recomposer(context)
    root.compositionContext = recomposer
    val job = CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) {
        try {
            recomposer.runRecomposeAndApplyChanges()
        } finally {
            if (root.compositionContext === recomposer) root.compositionContext = null
        }
    }
    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            recomposer.cancel()
            job.cancel()
        }
    })
    return recomposer
}
