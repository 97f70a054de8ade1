/*
 * Describes a rule that a function must return one built-in type, Boolean, Int or Unit, each
 * available as a shared singleton subclass. Each check holds a name, a function that picks the
 * matching type from a descriptor's built-ins, and the text "must return " followed by the name.
 * isHidden compares the descriptor's return type with that picked type, while describe is left to
 * FunctionDescriptionRenderer's default implementation.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReturnTypeCheck implements FunctionDescriptionRenderer {
    private final String descriptionText;
    private final String name;
    private final Transformer3<BuiltInTypes, ResolvedType> returnTypeProvider;

    private ReturnTypeCheck(String name, Transformer3<? super BuiltInTypes, ? extends ResolvedType> returnTypeProvider) {
        this.name = name;
        this.returnTypeProvider = (Transformer3<BuiltInTypes, ResolvedType>) returnTypeProvider;
        // Built once per check, so IntCheck's description is "must return Int".
        this.descriptionText = Intrinsics.stringPlus("must return ", name);
    }

    /**
     * Constructor used by the subclasses; the marker argument is ignored, and they pass null for
     * it.
     */
    public ReturnTypeCheck(String str, Transformer3 transformer3, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, transformer3);
    }

    @Override // unnamed.FunctionDescriptionRenderer
    public String describe(DescriptorWithBuilder functionDescriptor) {
        return FunctionDescriptionRenderer.DefaultImpls.describeFunction(this, functionDescriptor);
    }

    @Override // unnamed.FunctionDescriptionRenderer
    public String getDescription() {
        return this.descriptionText;
    }

    @Override // unnamed.FunctionDescriptionRenderer
    public boolean isHidden(DescriptorWithBuilder functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        // True only when the return type equals the built-in type chosen for this check, using
        // null-safe equality: for IntCheck, a function returning Int gives true and one returning
        // Unit gives false.
        return Intrinsics.areEqual(functionDescriptor.getReturnType(), this.returnTypeProvider.invoke(DescriptorBuiltIns.getBuiltIns(functionDescriptor)));
    }

    public static final class BooleanCheck extends ReturnTypeCheck {
        public static final BooleanCheck INSTANCE = new BooleanCheck();

        private BooleanCheck() {
            super("Boolean", BooleanTypeProvider.INSTANCE, (DefaultConstructorMarker) null);
        }
    }

    public static final class IntCheck extends ReturnTypeCheck {
        public static final IntCheck INSTANCE = new IntCheck();

        private IntCheck() {
            super("Int", IntTypeProvider.INSTANCE, (DefaultConstructorMarker) null);
        }
    }

    public static final class UnitCheck extends ReturnTypeCheck {
        public static final UnitCheck INSTANCE = new UnitCheck();

        private UnitCheck() {
            super("Unit", UnitTypeProvider.INSTANCE, (DefaultConstructorMarker) null);
        }
    }
}
