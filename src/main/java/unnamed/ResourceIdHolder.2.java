package unnamed;

/**
 * Holds one fixed int identifier; javac inlines this constant into every class that reads it.
 */
public final class ResourceIdHolder {
	public static final int ID = 2131231869;
}
