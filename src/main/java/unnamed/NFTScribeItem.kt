/*
 * Writes the JSON body for a wallet event, which at most holds a single walletType string field.
 */
package unnamed

import java.io.IOException

data class NFTScribeItem(
    val event: WalletEvent,
) : JsonObjectWriter() {

    @Throws(IOException::class)
    override fun writeBody(gen: JsonGenerator) {
        // Only these five event subtypes carry a wallet type, and any other subtype yields null,
        // which leaves the body empty.
        val walletType: String? =
            when (event) {
                is WalletEvent.WalletConnectWalletClick -> event.walletType
                is WalletEvent.VerifyAddressWaiting -> event.walletType
                is WalletEvent.VerifyAddressShown -> event.walletType
                is WalletEvent.VerifyAddressConfirm -> event.walletType
                is WalletEvent.VerifyAddressCancel -> event.walletType
                else -> null
            }

        // Null and empty strings are both skipped, so the field never appears with an empty value.
        if (!walletType.isNullOrEmpty()) {
            gen.writeStringField("walletType", walletType)
        }
    }
}
