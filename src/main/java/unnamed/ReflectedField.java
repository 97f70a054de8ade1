/*
 * Wraps a reflective Field, which is checked through Preconditions4.checkNotNull before being
 * stored.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectedField {
	private final Field field;

	public ReflectedField(Field field) {
		Preconditions4.checkNotNull(field);
		this.field = field;
	}
}
