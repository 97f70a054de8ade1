package unnamed;

/**
 * Carries a field number and a kind that defaults to o6b0.DEFAULT. With no Retention it defaults
 * to CLASS retention.
 */
public @interface FieldTag {
    int number() default 0;

    o6b0 kind() default o6b0.DEFAULT;
}
