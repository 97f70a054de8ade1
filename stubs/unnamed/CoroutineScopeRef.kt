// Stand-in: kotlinx.coroutines' Job under the name that the app's copies of coroutine internals give it.
package unnamed

typealias CoroutineScopeRef = kotlinx.coroutines.Job
