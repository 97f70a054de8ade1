/*
 * Constant holding a short whose type resolves to the builtin UShort class, or to an error type
 * when that class or its default type is missing.
 */
package unnamed;

public final class UnsignedShortConstant extends TypedConstant<Short> {
  public UnsignedShortConstant(short value) {
    super(value);
  }

  @Override
  public TypeDescriptor getType(ModuleInfo module) {
    ClassInfo classInfo = ClassLookup.findClass(module, BuiltinNames.Names.uShort);
    AnnotatedSimpleType return_type = classInfo == null ? null : classInfo.getDefaultType();
        if (return_type == null) {
            return_type = ErrorTypes.create("Unsigned type UShort not found");
        }
        return return_type;
    }

    @Override
    public String toString() {
        // The signed int value is printed, so (short) -1 gives "-1.toUShort()".
        return ((Number) getValue()).intValue()
                + ".toUShort()";
    }
}
