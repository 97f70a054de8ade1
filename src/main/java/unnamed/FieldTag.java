package unnamed;

/**
 * Carries a field number and a kind that defaults to FieldKind.DEFAULT. With no Retention it defaults
 * to CLASS retention.
 */
public @interface FieldTag {
    int number() default 0;

    FieldKind kind() default FieldKind.DEFAULT;
}
