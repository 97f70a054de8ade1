package unnamed

import com.twitter.util.user.UserIdentifier

/** Logs, for [owner], the share target that the user picked from the system share sheet. */
class ShareScribeClient(private val owner: UserIdentifier) {

    /** A "share" event under [namespace], carrying [item] (the target app and what was shared). */
    fun logShare(item: ShareScribeItem, namespace: EventNamespace) {
        ClientEventLog.log(
            ClientEventLog(
                owner,
                EventName.create(namespace.page, namespace.section, namespace.component, namespace.element, "share")
            ).addItem(item)
        )
    }
}
