package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class DmAttrs {

    public static final int receivedMessageBylineStyle = R.attr.receivedMessageBylineStyle;

    private DmAttrs() {
    }
}
