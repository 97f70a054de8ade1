package unnamed

/** The client-shutdown state's changes: the client was shut down, or brought back (Resurrected). */
enum class ShutdownEvent {
    Shutdown, Resurrected
}
