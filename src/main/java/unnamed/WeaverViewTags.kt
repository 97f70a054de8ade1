/*
 * Reads and writes Weaver metadata kept in view tags: binder and view-model strategy objects,
 * component names, ignore and inflated flags, and class references. Each tag reader goes through
 * getTagValue, which turns an out-of-bounds tag lookup into null below API 30. Most readers accept
 * both a typed object and a string form of the tag, so values set from code or as strings both
 * resolve. retrieveViewModelStore checks the key, takes the view's binder, clears and detaches it,
 * then observes the store. The describe helpers render keys and strategies as text and add a name
 * only when it is not blank.
 */
package unnamed

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import java.util.LinkedList

/**
 * Reads the tag stored under [key] as a class, loading it by name if the tag holds a class name.
 */
@Suppress("UNCHECKED_CAST")
fun <T> View.getTagClass(@IdRes key: Int, classNotFoundMessage: (String) -> String): Class<T>? =
    when (val value = getTagValue(key)) {
        is Class<*> -> value as Class<T>
        is String -> runCatching { Class.forName(value) }
            .getOrElse { throw IllegalStateException(classNotFoundMessage(value), it) } as Class<T>
        else -> null
    }

fun ViewBinderKey.describeBinder(): String =
    formatNamed(clazz.canonicalName, named)

fun ViewModelKey.describeProvider(): String =
    formatNamed(viewModelClass.canonicalName, tag)

/**
 * Auto strategies read as "Auto [AutoInstantiable]", with the auto name added when present; the
 * memoized strategy always reads as the fixed default label.
 */
fun ViewModelStrategy.describeStrategy(): String =
    when (this) {
        is ViewModelStrategy.AutoStrategy -> buildString {
            append("Auto [AutoInstantiable]")
            // Null, empty and whitespace-only names are all skipped, so AutoStrategy(" ")
            // describes as just "Auto [AutoInstantiable]".
            named.takeUnless { it.isNullOrBlank() }?.let { name ->
                append(" (viewModelAutoNamed: $name)")
            }
        }

        ViewModelStrategy.MemoizedStrategy -> "Default [Memoized]"
    }

/**
 * With value "Foo" and named "main" the result is "Foo (named: main)"; a blank name yields just
 * "Foo", and a null value is appended as the text null.
 */
private fun formatNamed(value: String?, named: String?): String = buildString {
    append(value)
    named.takeUnless { it.isNullOrBlank() }?.let { name ->
        append(" (named: $name)")
    }
}

/**
 * Only presence is checked, so a tag of any type under the binder key counts.
 */
fun View.hasViewModelBinder(): Boolean {
    return getTagValue(ViewModelBinder2.tagKey) != null
}

/**
 * Accepts a Boolean tag or the exact string "true"; any other string, such as "True", and any
 * other type count as not ignored.
 */
fun View.isWeaverTraversalIgnored(): Boolean {
    return when (val value = getTagValue(R.id.weaver_ignore_traversal)) {
        null -> false
        is Boolean -> value
        is String -> value == "true"
        else -> false
    }
}

/**
 * Stores the strategy object itself, which getViewModelStrategy then returns as is.
 */
fun View.tagAutoViewModel(named: String?) {
    setViewModelStrategy(ViewModelStrategy.AutoStrategy(named))
}

/**
 * A non-String tag and an empty string both fall back, so the result is null only when fallback is
 * null; a blank but non-empty string is returned unchanged.
 */
fun View.getTagString(@IdRes key: Int, fallback: String? = null): String? {
    return when (val value = getTagValue(key)) {
        is String -> value
        else -> ""
    }.takeIf { it.isNotEmpty() } ?: fallback
}

// Returns null instead of throwing on API levels below 30.
fun View.getTagValue(@IdRes key: Int): Any? {
    return try {
        getTag(key)
    } catch (throwable: ArrayIndexOutOfBoundsException) {
        if (Build.VERSION.SDK_INT < 30) {
            null
        } else {
            throw throwable
        }
    }
}

/**
 * Tries getting a resource name from a resource id, returns [fallback], or else the id itself as a string,
 * if not available.
 */
fun Resources.getResourceName(@IdRes resourceId: Int, fallback: String? = null): String =
    runCatching { getResourceEntryName(resourceId) }
        .getOrElse { fallback ?: resourceId.toString() }

/**
 * The key check runs first, then the binder lookup; the store is observed only after the binder is
 * cleared and removed from the view, so a second call on the same view fails the binder check.
 */
fun StoreRepository.retrieveViewModelStore(
    view: View,
    viewModelStoreKey: ViewModelStoreKey,
): Single<ViewModelHolder> =
    require(ViewModelStoreKeys.isViewModelKeyImpl(viewModelStoreKey)) {
        "This operation failed because $viewModelStoreKey was not instance of " +
            "${ViewModelStoreKey.ViewModelKeyImpl::class.java.simpleName}."
    }
        .run {
            // Throws IllegalArgumentException when no binder tag is set or the tag is not a
            // ViewModelBinder2.
            requireNotNull(view.getViewModelBinder()) {
                "The provided view doesn't have a Weaver component attached. Please make sure " +
                    "you are running this method on the layout that has the Weaver tags."
            }
        }.run {
            // Detach the binder from the view before retrieving the store.
            clear()
            view.setViewModelBinder(null)
            observeStore(viewModelStoreKey)
        }

/**
 * The safe cast gives null for a tag of another type instead of throwing.
 */
fun View.getViewModelBinder(): ViewModelBinder2? =
    getTagValue(ViewModelBinder2.tagKey) as? ViewModelBinder2

fun View.setViewModelBinder(viewModelBinder: ViewModelBinder2?) {
    setTag(ViewModelBinder2.tagKey, viewModelBinder)
}

/**
 * A String tag is turned into a strategy through ViewModelStrategy.create with the optional name
 * tag; a name tag that is not a String is passed as null.
 */
fun View.getViewModelStrategy(): ViewModelStrategy? = when (val value = getTagValue(R.id.weaver_view_model_strategy)) {
    is ViewModelStrategy -> value
    is String -> ViewModelStrategy.create(value, getTagValue(R.id.weaver_view_model_strategy_named) as? String)
    else -> null
}

fun View.setViewModelStrategy(viewModelStrategy: ViewModelStrategy?) {
    setTag(R.id.weaver_view_model_strategy, viewModelStrategy)
}

/**
 * Returns the block's result when condition holds and the receiver unchanged otherwise, so a
 * conditional step can sit inside a call chain.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> T): T =
    if (condition) block(this) else this

// Adds this view and its ancestors up to the content view, outermost first.
fun View.collectAncestors(traversed: LinkedList<View> = LinkedList()): List<View> {
    // For a button inside a frame inside the content view the list becomes [content, frame,
    // button]; a non-empty traversed list gets these views prepended before its existing items.
    var current = this
    traversed.addFirst(current)
    // Stops after adding the content view, or at the top when the parent is not a View; a call on
    // the content view itself adds only that view.
    while (current.parent is View && current.id != android.R.id.content) {
        current = current.parent as View
        traversed.addFirst(current)
    }
    return traversed
}

/**
 * Returns null when the component tag is missing, not a String or empty.
 */
fun View.getWeaverComponent(): String? =
    getTagString(R.id.weaver_component)

/**
 * Uses the same parsing as the traversal-ignore flag: a Boolean or the exact string "true".
 */
fun ViewStub.isWeaverViewStubInflated(): Boolean {
    return when (val value = getTagValue(R.id.weaver_view_stub_inflated)) {
        null -> false
        is Boolean -> value
        is String -> value == "true"
        else -> false
    }
}
