/*
 * Copies eleven string resource ids from R.string into public int constants. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class WalletResources {

    /**
     * Each name drops the wallet_ prefix of its R.string entry; for example, argent maps to
     * R.string.wallet_argent.
     */
    public static final int argent = R.string.wallet_argent;
    public static final int coinbase = R.string.wallet_coinbase;
    public static final int crypto = R.string.wallet_crypto;
    public static final int gnosis = R.string.wallet_gnosis;
    public static final int imtoken = R.string.wallet_imtoken;
    public static final int ledger = R.string.wallet_ledger;
    public static final int metamask = R.string.wallet_metamask;
    public static final int opera = R.string.wallet_opera;
    public static final int pillar = R.string.wallet_pillar;
    public static final int rainbow = R.string.wallet_rainbow;
    public static final int trust = R.string.wallet_trust;

    private WalletResources() {
    }
}
