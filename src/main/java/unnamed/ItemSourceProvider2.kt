/*
 * Supplies sources for activity results, activity events, KeyEventSource values, configuration
 * changes and activity state events.
 */
package unnamed

import android.content.res.Configuration

interface ItemSourceProvider2 {

    val activityResultSource: EventSource<ActivityResult>

    val activityEventSource: EventSource<ActivityEvent>

    val keyEventSource: EventSource<KeyEventSource>

    val configurationSource: EventSource<Configuration>

    val activityStateEventSource: EventSource<ActivityStateEvent>
}
