/*
 * Annotation with a required numeric field id and an encoding that defaults to
 * FieldEncoding.DEFAULT.
 */
package unnamed;

public @interface FieldAnnotation {
    int id();

    FieldEncoding encoding() default FieldEncoding.DEFAULT;
}
