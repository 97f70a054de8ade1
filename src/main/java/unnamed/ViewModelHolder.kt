package unnamed

/** A view model as the view-model registry and binders hold it, under the name that they use. */
typealias ViewModelHolder = MapValue
