/*
 * An interface whose members are Modifier extensions: one applies defaults, the other a
 * BoxAlignment.
 */
package unnamed

interface TextLayoutModifier {

   fun Modifier.withDefaults(): Modifier

   fun Modifier.withAlignment(alignment: BoxAlignment): Modifier

}
