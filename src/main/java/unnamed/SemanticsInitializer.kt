/*
 * Singleton one-argument callback that tags a semantics store with SemanticsTag's default value;
 * invoke only forwards to applySemantics, which makes the call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object SemanticsInitializer : Lambda<Unit>(1), Transformer3<TypedStore, Unit> {
    override fun invoke(semantics: TypedStore) {
        applySemantics(semantics)
    }

    fun applySemantics(semantics: TypedStore) {
        SemanticsSetters.setTag(semantics, SemanticsTag.Companion.getDefault())
    }
}
