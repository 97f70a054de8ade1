/*
 * Click observer for the create-list button: each click opens the list editor in create mode and
 * then reports a list_discovery click event to analytics.
 */
package unnamed

import android.view.View

class CreateListClickObserver(
    private val navigator: Navigator<*>,
    private val analytics: Analytics
) : ForwardingObserver<View>() {

    override fun onNext(value: View) {
        ListEditArgs.Builder()
            .setMode(ListEditArgs.Mode.CREATE)
            .build()
            .let {
                navigator.navigate(it)
            }
        // Runs after navigation on every click; the event name's second segment is left empty.
        analytics.report(
            ClientEventLog(
                EventName.create(
                    "list_discovery", "", "floating_action_button", "create_list_button", "click"
                )
            )
        )
    }
}
