/*
 * Declares a single resolve operation that turns a function proto, its owning descriptor, a type
 * table and a type deserializer into a pair, and offers through its companion object a shared
 * resolver whose resolve always returns null. The companion instance and that resolver are each
 * created once in a static initializer, so getNullResolver hands every caller the same object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface AnnotationArgumentResolver {
    CompanionObject Companion = CompanionObject.INSTANCE;

    /**
     * Callers can receive null here, since the shared resolver from the companion object always
     * returns it.
     */
    TwoTuple<fa4.a<?>, Object> resolve(
            FunctionProto proto,
            DescriptorWithBuilder ownerFunction,
            ProtoTypeTable typeTable,
            ProtoTypeDeserializer typeDeserializer);

    final class CompanionObject {
        static final CompanionObject INSTANCE;
        /**
         * Because of the Kotlin null checks below, passing a null argument to this resolver throws
         * instead of returning null.
         */
        private static final AnnotationArgumentResolver nullResolver;

        static {
            CompanionObject companion = new CompanionObject();
            INSTANCE = companion;
            // Passes each argument to Intrinsics.checkNotNullParameter and then always returns null.
            nullResolver = new AnnotationArgumentResolver() {
                @Override
                public TwoTuple resolve(FunctionProto proto, DescriptorWithBuilder ownerFunction, ProtoTypeTable typeTable, ProtoTypeDeserializer typeDeserializer) {
                    Intrinsics.checkNotNullParameter(proto, "proto");
                    Intrinsics.checkNotNullParameter(ownerFunction, "ownerFunction");
                    Intrinsics.checkNotNullParameter(typeTable, "typeTable");
                    Intrinsics.checkNotNullParameter(typeDeserializer, "typeDeserializer");
                    return null;
                }
            };
        }

        /**
         * Private, so INSTANCE stays the only companion object.
         */
        private CompanionObject() {

        }

        public final AnnotationArgumentResolver getNullResolver() {
            return nullResolver;
        }
    }
}
