package unnamed;

/**
 * The reader mode settings' preferences XML, as R holds it.
 */
public final class ReaderModeSettingsXml {

    public static final int preferences = R.xml.reader_mode_settings;

    private ReaderModeSettingsXml() {
    }
}
