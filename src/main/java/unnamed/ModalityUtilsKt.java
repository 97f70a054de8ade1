package unnamed;

/**
 * Holds a single static check.
 */
public final class ModalityUtilsKt {

    /**
     * Returns true if the modality is FINAL and the kind is not ENUM_CLASS.
     */
    public static final boolean isFinalNonEnum(nj5 nj5) {
        qkk.g(nj5, "<this>");
        return (nj5.q() == dio.FINAL && nj5.g() != uj5.ENUM_CLASS);
    }
}
