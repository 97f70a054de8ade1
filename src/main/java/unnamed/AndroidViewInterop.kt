/*
 * Hosts an Android View inside Compose. A ViewFactoryHolder is created once per node and its
 * LayoutNode is emitted into the UI tree. On recomposition, the modifier, density, lifecycle and
 * saved-state owners, update block and layout direction are pushed into that holder. The factory
 * lambda must run before any setter, because the setters dereference the shared viewRef with !!.
 */
@file:JvmName("AndroidViewInterop")

package unnamed

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.ViewFactoryHolder

@Composable
fun <T : View> AndroidViewContent(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    updateBlock: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val materialized = currentComposer.materialize(modifier.semantics(true) {})
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositionContext = rememberCompositionContext()
    val saveableStateRegistry = LocalSaveableStateRegistry.current
    // The composite key hash is stable for this call site, so a recreated node restores from the
    // same key its provider registered under.
    val slotKey = currentCompositeKeyHash.toString()
    // Remembered so one Ref outlives recompositions; it stays empty until factoryBlock assigns the
    // holder.
    val viewRef = remember { Ref<ViewFactoryHolder<T>>() }
    val compositeLifecycleOwner = LocalLifecycleOwner.current
    val compositeSavedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val factoryBlock: () -> LayoutNode = {
        val hostView = ViewFactoryHolder<T>(context, compositionContext)
        hostView.factory = factory
        // Restore the view hierarchy state saved under this composition's key.
        @Suppress("UNCHECKED_CAST")
        val savedState = saveableStateRegistry?.consumeRestored(slotKey) as? SparseArray<Parcelable>
        if (savedState != null) {
            // consumeRestored has already taken the entry, so when typedView is null here the
            // state is not applied.
            hostView.typedView?.restoreHierarchyState(savedState)
        }
        viewRef.value = hostView
        hostView.layoutNode
    }

    // Each set block runs when the node is inserted, and afterwards only when its value differs
    // from the previous composition.
    ComposeNode<LayoutNode, UiApplier>(
        factory = factoryBlock,
        update = {
            set(materialized) {
                viewRef.value!!.modifier = it
            }

            set(density) {
                viewRef.value!!.density = it
            }

            set(compositeLifecycleOwner) {
                viewRef.value!!.lifecycleOwner = it
            }

            set(compositeSavedStateRegistryOwner) {
                viewRef.value!!.savedStateRegistryOwner = it
            }

            set(updateBlock) {
                viewRef.value!!.updateBlock = it
            }

            set(layoutDirection) {
                // Maps the Compose direction onto the View constant, e.g. Rtl becomes
                // View.LAYOUT_DIRECTION_RTL.
                val androidLayoutDirection = when (it) {
                    LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
                }
                viewRef.value!!.layoutDirection = androidLayoutDirection
            }
        },
    )

    // Without a registry nothing is saved, so a recreated view starts without its earlier
    // hierarchy state.
    if (saveableStateRegistry != null) {
        // Provide the view hierarchy state to the registry while in composition.
        DisposableEffect(saveableStateRegistry, slotKey) {
            // Runs when the registry saves and fills a new SparseArray each time, leaving it empty
            // when typedView is null.
            val valueProvider = {
                val array = SparseArray<Parcelable>()
                viewRef.value!!.typedView?.saveHierarchyState(array)
                array
            }

            val entry = saveableStateRegistry.registerProvider(slotKey, valueProvider)

            onDispose {
                // Runs when the registry or key changes or the call leaves composition, so no
                // stale provider stays registered under this key.
                entry.unregister()
            }
        }
    }
}

/**
 * Default update block that does nothing, used when the caller passes no updateBlock.
 */
val NoOpUpdate: View.() -> Unit = {}
