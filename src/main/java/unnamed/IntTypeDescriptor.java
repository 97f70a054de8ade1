/*
 * Integer constant whose type is the module's built-in int type.
 */
package unnamed;

public final class IntTypeDescriptor extends TypedConstant<Integer> {
   public IntTypeDescriptor(int value) {
      super(value);
   }

   @Override
   public AnnotatedSimpleType getBuiltInType(CompilerModule module) {
      AnnotatedSimpleType type = module.getBuiltIns().getIntType();
      return type;
   }
}
