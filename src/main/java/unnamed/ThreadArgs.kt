/*
 * Conversation arguments read from a Bundle that report the page name "thread".
 */
package unnamed

import android.os.Bundle

class ThreadArgs : ContainerConversationArgs {
    constructor(args: Bundle) : super(args)

    override val pageName: String
        get() = "thread"

    companion object
}
