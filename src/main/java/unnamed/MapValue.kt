package unnamed

/**
 * A view model as the view-model maps of the object graphs hold it (the value of each
 * ViewModelKey entry): MviViewModel and the plain view models implement it.
 */
interface MapValue
