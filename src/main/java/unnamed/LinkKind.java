package unnamed;

/**
 * The kind of a {@link Link}, stored by its name. No code names a kind, so none is listed, and a link's kind
 * stays null.
 */
public enum LinkKind {
    ;

    public static final Serializer2<LinkKind> SERIALIZER = DisplayTypeSerializer.forEnum(LinkKind.class);
}
