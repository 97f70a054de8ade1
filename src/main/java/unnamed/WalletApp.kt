/*
 * Lists eleven wallet apps, each with an identifier string, a title string resource and an Android
 * package name.
 */
package unnamed

enum class WalletApp(val value: String, val titleRes: Int, val packageName: String) {

    COINBASE("coinbase", WalletResources.coinbase, "org.toshi"),
    TRUST("trust", WalletResources.trust, "com.wallet.crypto.trustapp"),
    ARGENT("argent", WalletResources.argent, "im.argent.contractwalletclient"),
    METAMASK("metamask", WalletResources.metamask, "io.metamask"),
    GNOSIS("gnosis Safe", WalletResources.gnosis, "io.gnosis.safe"),
    CRYPTO("crypto.com", WalletResources.crypto, "com.defi.wallet"),
    PILLAR("pillar", WalletResources.pillar, "com.pillarproject.wallet"),
    OPERA("opera", WalletResources.opera, "com.opera.cryptobrowser"),
    IMTOKEN("imToken", WalletResources.imtoken, "im.token.app"),
    RAINBOW("rainbow", WalletResources.rainbow, "me.rainbow"),
    LEDGER("ledger", WalletResources.ledger, "com.ledger.live")
    ;

    /**
     * String templates and logs show the value, which can differ from the constant name in case
     * and spacing, while valueOf still expects the constant name.
     */
    override fun toString(): String {
        return value
    }
}
