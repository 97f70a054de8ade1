/*
 * A constant whose value is held as a long and typed as Kotlin's ULong. The type is looked up in
 * the given module and replaced by an error type when the class is not found.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ULongConstant extends ConstantValue<Long> {
    public ULongConstant(long value) {
        super(value);
    }

    @Override
    public KotlinType getBuiltInType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        // Looks up ULong by its standard fully qualified name in the module; the result is null
        // when the module does not define it.
        ClassDescriptor findClass = FindClassUtil.findClass(moduleDescriptor, StandardNames.FqNames.uLong);

        AnnotatedSimpleType defaultType = null;
        if (findClass != null) {
            defaultType = findClass.getDefaultType();
        }

        if (defaultType != null) {
            return defaultType;
        }
        // When ULong is missing, an error type is returned instead of null, so callers always
        // receive a KotlinType.
        KotlinType createErrorType = ErrorUtils.createErrorType("Unsigned type ULong not found");
        Intrinsics.checkNotNullExpressionValue(createErrorType, "createErrorType(\"Unsigned type ULong not found\")");
        return createErrorType;
    }

    @Override
    public String toString() {
        // Turns the stored value into text through Number.longValue, joined to an empty string.
        return ((Number) getValue()).longValue() + "";
    }
}
