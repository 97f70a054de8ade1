package unnamed;

public class ClassTypeAdapter extends cjg {
	public final Class<Object> type;

	/**
	 * The byte goes to the cjg superclass, and the class is kept in the public type field.
	 */
	public ClassTypeAdapter(byte type, Class<Object> cls) {
		super(type);
		this.type = cls;
	}
}
