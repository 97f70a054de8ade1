package unnamed;

/**
 * Preference XML ids that settings screens add, as R holds them.
 */
public final class XmlResources {

    public static final int accountInfo = R.xml.account_info;

    private XmlResources() {
    }
}
