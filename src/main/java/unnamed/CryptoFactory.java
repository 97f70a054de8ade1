package unnamed;

import java.security.GeneralSecurityException;

/**
 * Obtains primitive instances through a strategy chosen for the current platform.
 */
public final class CryptoFactory {

    public static final CryptoFactory defaultInstance = new CryptoFactory(new CipherEngineWrapper());
    public static final CryptoFactory tinkInstance = new CryptoFactory(new MacEngineWrapper());

    static {
        new CryptoFactory(new SignatureEngineWrapper());
        new CryptoFactory(new MessageDigestEngineWrapper());
        new CryptoFactory(new KeyAgreementEngineWrapper());
        new CryptoFactory(new KeyPairGeneratorEngineWrapper());
        new CryptoFactory(new KeyFactoryEngineWrapper());
    }

    public final EngineStrategy impl;

    public CryptoFactory(EngineWrapper defaultedFactory) {
        // FIPS mode takes priority; otherwise the Android strategy is used only when java.vendor
        // is "The Android Project", and the default strategy for any other vendor.
        if (FipsMode.isEnabled()) {
            this.impl = new FipsStrategy(defaultedFactory, 0);
        } else {
            String VENDOR_DALVIK = "The Android Project";
            String vendor = System.getProperty("java.vendor");
            boolean isDalvikVM = VENDOR_DALVIK.equals(vendor);
            if (isDalvikVM) {
                this.impl = new AndroidStrategy(defaultedFactory, 0);
            } else {
                this.impl = new DefaultStrategy(defaultedFactory, 0);
            }
        }
    }

    /**
     * Gets an instance of a primitive of this factory's type, and the given {@code name}.
     *
     * @param name The name of the primitive to obtain.
     * @return The obtained instance.
     * @throws GeneralSecurityException Something wrong happened.
     */
    public final Object getPrimitive(String name) throws GeneralSecurityException {
        // Every lookup goes through the strategy chosen when this factory was built; a later
        // change of FIPS mode does not affect it.
        return this.impl.getInstance(name);
    }
}
