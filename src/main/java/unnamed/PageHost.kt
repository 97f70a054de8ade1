/*
 * A host contract that supplies a topic id and a timeline presenter provider to pages.
 */
package unnamed

interface BasePageHost : ComposeDependencyB {
    val topicId: String

    val timeline: ScopedPresenterProvider
}
