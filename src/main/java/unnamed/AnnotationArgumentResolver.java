package unnamed;

public interface AnnotationArgumentResolver {
    /**
     * Companion exposes one shared CompanionObject holding a shared resolver.
     */
    CompanionObject Companion = CompanionObject.INSTANCE;

    TwoTuple<fa4.a<?>, Object> resolve(
            FunctionProto proto,
            DescriptorWithBuilder ownerFunction,
            ProtoTypeTable typeTable,
            ProtoTypeDeserializer typeDeserializer);

    final class CompanionObject {
        /**
         * Both fields are set once in the static block, so they exist as soon as the class is
         * initialised.
         */
        static final CompanionObject INSTANCE;
        private static final AnnotationArgumentResolver nullResolver;

        static {
            CompanionObject companion = new CompanionObject();
            INSTANCE = companion;
            // Passes each argument to Intrinsics.g and then always returns null.
            nullResolver = new AnnotationArgumentResolver() {
                @Override
                public TwoTuple resolve(FunctionProto proto, DescriptorWithBuilder ownerFunction, ProtoTypeTable typeTable, ProtoTypeDeserializer typeDeserializer) {
                    Intrinsics.g(proto, "proto");
                    Intrinsics.g(ownerFunction, "ownerFunction");
                    Intrinsics.g(typeTable, "typeTable");
                    Intrinsics.g(typeDeserializer, "typeDeserializer");
                    return null;
                }
            };
        }

        private CompanionObject() {

        }

        /**
         * Returns the same instance on every call.
         */
        public final AnnotationArgumentResolver getNullResolver() {
            return nullResolver;
        }
    }
}
