/*
 * Message type with four private fields and one shared default instance, which is registered with
 * the base class when the class loads. u answers numbered requests from the base class with an
 * initialization byte, a kn10 built from the default instance, a fresh message, a vvx or the
 * default instance.
 */
package unnamed;

public final class ProtoMessage extends ul10 implements zm10 {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int zzd;
    private int zze;
    private boolean zzf;
    private int zzg;

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE already exists when it is
        // registered.
        ul10.n(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object u(ul10 method, int container) {
        // The selector is shifted down by one. Container 1 reaches case 0 and returns byte 1,
        // container 3 builds the kn10, and unlisted values such as 2 or 7 return null.
        switch (container - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = new Object[6];
                String string = "";
                objectArray[0] = string;
                objectArray[1] = string;
                up10 verifier = up10.a;
                objectArray[2] = verifier;
                objectArray[3] = string;
                objectArray[4] = string;
                objectArray[5] = verifier;
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                return new kn10(protoMessage, string, objectArray);
            case 3:
                return new ProtoMessage();
            case 4:
                return new vvx(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
