/*
 * Adds semantics to a modifier, passing true and SemanticsInitializer, which sets the default tag.
 */
package unnamed

fun Modifier2.withDefaultSemantics(): Modifier2 =
    ModifierSemantics.addSemantics(this, true, SemanticsInitializer)
