package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class CardLayouts {

    public static final int primary_cta = R.layout.primary_cta;
    public static final int secondary_cta = R.layout.secondary_cta;

    private CardLayouts() {
    }
}
