/*
 * Forwards notification lifecycle callbacks to the shared OpenbackMessageHandler instance. Open
 * goes to handleOpen, while both dismiss and receive go to handleDismiss.
 */
package com.twitter.notifications.openback

import unnamed.NotificationMessage
import unnamed.NotificationMessageService
import unnamed.OpenbackMessageHandler

class OpenbackService : NotificationMessageService() {

    override fun onOpen(msg: NotificationMessage) {
        OpenbackMessageHandler.getInstance().handleOpen(msg)
    }

    override fun onDismiss(msg: NotificationMessage) {
        // Passes the flag as true explicitly, unlike onReceive.
        OpenbackMessageHandler.getInstance().handleDismiss(msg, true)
    }

    override fun onReceive(msg: NotificationMessage) {
        // Uses the handler's default for the flag
        OpenbackMessageHandler.getInstance().handleDismiss(msg)
    }
}
