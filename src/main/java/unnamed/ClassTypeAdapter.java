package unnamed;

import org.apache.thrift.meta_data.FieldValueMetaData;

public class ClassTypeAdapter extends FieldValueMetaData {
	public final Class<Object> type;

	/**
	 * The byte goes to the FieldValueMetaData superclass, and the class is kept in the public type field.
	 */
	public ClassTypeAdapter(byte type, Class<Object> cls) {
		super(type);
		this.type = cls;
	}
}
