/*
 * Logs click and impression client events for the start-reading and subscribe buttons of a
 * profile's newsletter module. Each method builds a five-part event name from the profile page, an
 * empty second part, the module, the button and the action. It then attaches a user built from the
 * id and the profile user, plus that user's id string.
 */
package unnamed

class ProfileNewsletterLogger {
    /**
     * Builds the user model attached to every logged event.
     */
    private val eventLogger = UserModelFactory()
    fun logStartReadingClick(id: String, profileUser: TwitterUser ) {
        Analytics.log(ClientEventLog(EventName.of(CLIENT, "", NEWSLETETER_MODULE, START_READING, "click"))
                        .withUser(eventLogger.createUser(id, profileUser)).withUserId(profileUser.getIdString()))
    }

    fun logStartReadingImpression(id: String, profileUser: TwitterUser ) {
        Analytics.log(ClientEventLog(EventName.of(CLIENT, "", NEWSLETETER_MODULE, START_READING, "impression"))
                .withUser(eventLogger.createUser(id, profileUser)).withUserId(profileUser.getIdString()))
    }

    fun logSubscribeClick(id: String, profileUser: TwitterUser ) {
        Analytics.log(ClientEventLog(EventName.of(CLIENT, "", NEWSLETETER_MODULE, SUBSCRIBE, "click"))
                .withUser(eventLogger.createUser(id, profileUser)).withUserId(profileUser.getIdString()))
    }

    fun logSubscribeImpression(id: String, profileUser: TwitterUser ) {
        Analytics.log(ClientEventLog(EventName.of(CLIENT, "", NEWSLETETER_MODULE, SUBSCRIBE, "impression"))
                .withUser(eventLogger.createUser(id, profileUser)).withUserId(profileUser.getIdString()))
    }

    companion object {
        const val CLIENT: String = "profile"
        const val START_READING: String = "start_reading_btn"
        const val SUBSCRIBE: String = "subscribe_btn"
        const val NEWSLETETER_MODULE : String = "newsletter_module"
    }
}
