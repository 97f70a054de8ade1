/*
 * Wraps a list of compile-time values whose type is not stored. It is computed by the supplied
 * function for whichever module is passed to getType.
 */
package unnamed;

import java.util.List;

public class TypedListValue extends CompileTimeValue<List<? extends CompileTimeValue<?>>> {

    private final UnaryFunction<ModuleContext, ResolvedType> typeComputer;

    public TypedListValue(List<? extends CompileTimeValue<?>> value,
            UnaryFunction<? super ModuleContext, ? extends ResolvedType> typeComputer) {
        super(value);
        // Casting away the wildcards lets invoke take a ModuleContext and return a ResolvedType
        // directly, which the declared bounds already allow.
        this.typeComputer = (UnaryFunction<ModuleContext, ResolvedType>) typeComputer;
    }

    @Override
    public ResolvedType getType(ModuleContext module) {
        // The function runs on every call; no result is cached.
        ResolvedType computedType = typeComputer.invoke(module);
        if (!BuiltInTypes.isArrayType(computedType) && !BuiltInTypes.isPrimitiveArrayType(computedType)) {
            BuiltInTypes.isUnsignedArrayType(computedType);
        }
        return computedType;
    }
}
