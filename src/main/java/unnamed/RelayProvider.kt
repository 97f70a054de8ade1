/*
 * Creates ShareChannel relays and exposes them read-only through hide.
 */
package unnamed

interface RelayProvider {
    fun createRelay(): ost<ShareChannel> = ost.h()

    fun asObservable(relay: ost<ShareChannel>): io.reactivex.Observable<ShareChannel> {
        return relay.hide()
    }
}
