package unnamed

/**
 * The arguments of a screen's content view: what a navigator is handed to start that screen.
 */
interface DmInboxContract
