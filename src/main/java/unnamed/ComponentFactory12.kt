package unnamed

/**
 * Provides the default mapper to the [ClientEventLog] schema.
 */
interface ComponentFactory12 {

    /**
     * Each call builds a new CreatorScribeMapper. Implementers may override this default.
     */
    fun createDefault(): ScribeMapper<*, ClientEventLog> =
        CreatorScribeMapper()
}
