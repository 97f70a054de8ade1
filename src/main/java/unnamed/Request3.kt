package unnamed

/**
 * A request to the app's API, typed by its result and error, as the request layer's data sources
 * and fetch managers name it: the [HttpApiOperation] that the request dispatcher runs.
 */
typealias Request3<OBJECT, ERROR> = HttpApiOperation<OBJECT, ERROR>
