package unnamed

import android.app.Activity

import androidx.fragment.app.Fragment

// For a retained host, returns the component of its graph when it is an instance of [klass].
private fun <T : Any> findInHost(
    host: GraphHost,
    klass: Class<T>
): T? = if (!host.isRetained) {
    // Non-retained hosts are never searched, even if their graph holds a matching component.
    null
} else {
    (host.viewObjectGraph.getRootGraph() as? ComponentGraph<*, *, *>)
        ?.takeIf { klass.isInstance(it.getComponent()) }
        ?.let { TypeCasts.cast<T>(it.getComponent()) }
}

/**
 * Returns this activity as [klass] if it is one; otherwise the matching component of the
 * activity's graph, or null.
 */
fun <T : Any> Activity?.findInActivity(
    klass: Class<T>
): T? = if (klass.isInstance(this)) {
    // A null receiver fails isInstance and the safe cast to GraphHost, so the result is null.
    TypeCasts.cast<T>(this)
} else {
    (this as? GraphHost)?.let { host -> findInHost(host, klass) }
}

/**
 * Returns this fragment as [klass] if it is one; otherwise the matching component of the
 * fragment's graph, or null.
 */
fun <T : Any> Fragment?.findInFragment(
    klass: Class<T>
): T? = if (klass.isInstance(this)) {
    TypeCasts.cast<T>(this)
} else {
    (this as? GraphHost)?.let { host -> findInHost(host, klass) }
}
