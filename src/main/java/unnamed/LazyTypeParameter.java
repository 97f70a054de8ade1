package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type-parameter descriptor that reports itself as reified with out variance and builds its
 * KotlinType from the wrapped TypeParameterRef. The inner ComputeType lambda does the building.
 * Its result is held in a lazy value created through LazyFactory in PUBLICATION mode and handed
 * out by getType.
 */
public final class LazyTypeParameter extends TypeParameterBase {
    private final TypeParameterRef typeParameter;
    private final ValueProvider3<KotlinType> lazyType;

    public LazyTypeParameter(TypeParameterRef res) {

        super();
        Intrinsics.checkNotNullParameter(res, "typeParameter");

        this.typeParameter = res;
        this.lazyType = LazyFactory.lazy(
                LazyMode.PUBLICATION,
                new ComputeType()
        );
    }

    /**
     * Static accessor that lets the inner ComputeType reach the private typeParameter field.
     */
    public static final TypeParameterRef getTypeParameter(LazyTypeParameter instance) { return instance.typeParameter; }

    /**
     * Casts the lazy value to KotlinType, and getType returns it through here.
     */
    private final KotlinType computeType() { return (KotlinType)this.lazyType.getValue(); }

    @Override
    public TypeParameterDescriptor refineType(KotlinTypeRefiner kt) {

        Intrinsics.checkNotNullParameter(kt, "kotlinTypeRefiner");
        // Ignores the refiner once it has been null-checked and returns this same descriptor.
        return this;
    }

    @Override
    public boolean isReified() { return true; }

    @Override
    public final Variance getVariance() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    public final KotlinType getType() {
        return this.computeType();
    }

    final class ComputeType extends Lambda<KotlinType> implements Function0<KotlinType> {
        ComputeType() {
            super(0);
        }

        @Override
        public final KotlinType invoke() {
            // Invoked through lazyType and builds the type from the wrapped parameter with
            // TypeUtils.createType.
            return TypeUtils.createType(getTypeParameter(LazyTypeParameter.this));
        }
    }
}
