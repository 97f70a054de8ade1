package unnamed;

/**
 * Marks a field as a serialized field with the given tag.
 */
public @interface ProtoField {
  /**
   * The encoding formats that an int field can have.
   */
  enum IntEncoding {
    /**
     * DEFAULT is what intEncoding() returns when a field leaves it unset.
     */
    DEFAULT,
    SIGNED,
    FIXED
  }

  /**
   * The field number for this field.
   */
  int tag();

  /**
   * The encoding format for this integer field.
   */
  IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
