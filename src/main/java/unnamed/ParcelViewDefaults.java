package unnamed;

public final class ParcelViewDefaults extends BaseConfig {
    /**
     * A shared instance; this class declares nothing beyond what BaseConfig provides.
     */
    @nsi
    public static final ParcelViewDefaults DEFAULT = new ParcelViewDefaults();
}
