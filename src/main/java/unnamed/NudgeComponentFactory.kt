/*
 * Returns an NftScribeEventMapper as the default ClientEventLog converter.
 */
package unnamed

interface NudgeComponentFactory {
    fun create(): EventConverter<*, ClientEventLog> {
        return NftScribeEventMapper()
    }
}
