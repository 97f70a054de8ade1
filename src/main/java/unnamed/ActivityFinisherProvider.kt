/*
 * Lets an implementer wrap a ResultSink and return the decorated sink in its place.
 */
package unnamed

interface ActivityFinisherProvider {
    fun decorateActivityFinisher(activityFinisher: ResultSink): ResultSink
}
