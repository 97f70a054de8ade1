/*
 * Declares a TypedContainer specialized for OpenseaNftTrait values.
 */
package unnamed

class OpenseaNftTraitContainer : TypedContainer<OpenseaNftTrait>()
