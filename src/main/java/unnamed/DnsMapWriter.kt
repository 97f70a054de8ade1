/*
 * Forwards each dismiss callback it receives as a DeleteListener straight to the wrapped
 * persister.
 */
package unnamed

class DnsMapWriter(private val dnsMapPersister: DnsMapPersister) : DeleteListener {

    override fun onDismiss() {
        dnsMapPersister.onDismiss()
    }
}
