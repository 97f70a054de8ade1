/*
 * Builds a text of an object's class name and its instance field values, one field a line, walking
 * from the object's own class up through its superclasses and stopping before Object. Static and
 * synthetic fields are skipped.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Describes an object for an error message: its class and the values of its instance fields,
 * one a line.
 */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String describe(Object object) {
        if (object == null) {
            return "null";
        }
        final StringBuilder sb = new StringBuilder(object.getClass().getName()).append(" {");
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                sb.append('\n').append("  ").append(field.getName()).append(" = ");
                try {
                    // Private fields are made readable first; if that or the read throws, the
                    // field is shown as "?" and the walk goes on.
                    field.setAccessible(true);
                    sb.append(field.get(object));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    sb.append('?');
                }
            }
        }
        return sb.append("\n}").toString();
    }
}
