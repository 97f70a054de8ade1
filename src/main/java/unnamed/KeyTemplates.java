/*
 * Static initialization builds four AES-GCM helpers around one encoded type URL. A primitive
 * factory is bound to AesGcmKeyData and a derivation handler to AesGcmParameters. A format parser
 * and a key serializer are both tied to the type URL. toOutputPrefixType turns an integer prefix
 * code into a PrefixVariant or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * AES-GCM key handlers and output prefix type parsing.
 */
public final class KeyTemplates {

    public static final PrimitiveFactory aesGcmKeyManager;
    public static final AeadDelegate aesGcmSerializer;

    public static final DerivationHandler keyDerivationManager;

    public static final FormatParser aesGcmKeyFormatManager;

    static {
        // The type URL is encoded once, and the same value is handed to both the format parser and
        // the serializer.
        TypeUrlBytes typeUrl = TypeUrls.encode("type.googleapis.com/google.crypto.tink.AesGcmKey");
        aesGcmKeyManager = new PrimitiveFactory(AesGcmPrimitiveCreator.INSTANCE, AesGcmKeyData.class);
        aesGcmKeyFormatManager = new FormatParser(AesGcmFormatReader.INSTANCE, typeUrl);
        keyDerivationManager = new DerivationHandler(AesGcmParameters.class);
        aesGcmSerializer = new AeadDelegate(AesGcmKeyReader.INSTANCE, typeUrl);
    }

    /**
     * Values 3 and 5 map to the same variant. Values other than 2, 3, 4 and 5, including 0, raise
     * GeneralSecurityException.
     */
    public static PrefixVariant toOutputPrefixType(int prefixEnum) throws GeneralSecurityException {
        // Example: 4 returns UNPREFIXED; 1 reaches default and throws with the name
        // OutputPrefixTypes.nameOf gives for 1.
        switch (prefixEnum) {
            case 0:
                // Case 0 builds the same message as the default branch, so it behaves the same
                // way.
                throw new GeneralSecurityException(
                        StringConcat.join("Unable to parse OutputPrefixType: ", OutputPrefixTypes.nameOf(prefixEnum)));
            case 2:
                return PrefixVariant.PREFIXED;
            case 3:
                return PrefixVariant.LEGACY;
            case 4:
                return PrefixVariant.UNPREFIXED;
            case 5:
                return PrefixVariant.LEGACY;
            default:
                throw new GeneralSecurityException(
                        StringConcat.join("Unable to parse OutputPrefixType: ", OutputPrefixTypes.nameOf(prefixEnum)));
        }
    }

}
