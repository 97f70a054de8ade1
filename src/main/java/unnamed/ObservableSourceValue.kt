package unnamed

/**
 * The values that an `ObservableSource` emits; declares no members, as no caller reads one.
 */
interface ObservableSourceValue
