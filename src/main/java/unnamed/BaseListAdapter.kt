package unnamed

/**
 * The name that some item binders give their base, [BaseItemBinder2].
 */
typealias BaseListAdapter<T, VH> = BaseItemBinder2<T, VH>
