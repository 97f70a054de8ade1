package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a provider of a view binder with the binder class (binder, binderType, type or value) that
 * binds its views and the name (name, key or qualifier) it is registered under.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE})
public @interface ViewDelegateBinding {
    Class<?> binder() default Object.class;

    Class<?> binderType() default Object.class;

    Class<?> type() default Object.class;

    Class<?> value() default Object.class;

    String name() default "";

    String key() default "";

    String qualifier() default "";
}
