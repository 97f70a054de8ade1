package unnamed

/**
 * A container of items of type [T] (`OpenseaNftTraitContainer`); declares no members, as no caller reads one.
 */
abstract class TypedContainer<T>
