/*
 * Modifier element holding inspector info and a three-argument modifier factory.
 */
package unnamed

internal class ComposedModifier(
    inspectorInfo: Transformer3<InspectorInfo2, Unit>,
    val factory: TriFunction<Modifier2, xu6, Int, Modifier2>
) : InspectorValueInfo2(inspectorInfo), Modifier2.Element
