package unnamed;

/**
 * Four int identifiers referenced by name; as compile-time constants, they are inlined into
 * callers.
 */
public final class ResourceIds60 {
	public static final int idPrimary = 2131429674;
	public static final int idSecondary = 2131431070;
	public static final int idTertiary = 2131431430;
	public static final int idQuaternary = 2131431433;
}
