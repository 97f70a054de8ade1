/*
 * Singleton whose name is its own fully qualified class name, unnamed.ClassNameProvider, read from
 * the class literal.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ClassNameProvider
extends NamedComponent {
    @NonNull
    public static final ClassNameProvider INSTANCE = new ClassNameProvider();

    @Override
    @NonNull
    public final String getName() {
        return ClassNameProvider.class.getName();
    }
}
