/*
 * Lookup contract that returns the outcome of finding a binary class as a sealed-style
 * LookupResult, with two cases. KotlinClassResult carries the found KotlinBinaryClass and optional
 * raw bytes. NotFoundResult carries only a bytes field that starts as null. Callers that only want
 * the class use getKotlinBinaryClass, which hides the case split.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface BinaryClassFinder extends MetadataFinder {
    /** Finds a binary class for the given class identifier. */
    LookupResult findClass(ClassIdentifier classId);

    /** Finds a binary class for the given Java class. */
    LookupResult findClassByFile(JavaClassDescriptor file);

    abstract class LookupResult {
        private LookupResult() {
        }

        /**
         * The Kotlin DefaultConstructorMarker parameter is ignored. This constructor only lets
         * nested subclasses reach the private no-argument constructor, so no outside type can
         * extend LookupResult.
         */
        public LookupResult(DefaultConstructorMarker marker) {
            this();
        }

        public final KotlinBinaryClass getKotlinBinaryClass() {
            // Returns the wrapped class for a KotlinClassResult and null for any other result,
            // such as NotFoundResult.
            return (this instanceof KotlinClassResult ? (KotlinClassResult) this : null) != null ? ((KotlinClassResult) this).getKotlinJvmBinaryClass() : null;
        }

        public static final class KotlinClassResult extends LookupResult {
            private final KotlinBinaryClass kotlinJvmBinaryClass;
            private final byte[] bytes;

            public KotlinClassResult(KotlinBinaryClass kotlinJvmBinaryClass, byte[] bytes) {
                super(null);
                Intrinsics.checkNotNullParameter(kotlinJvmBinaryClass, "kotlinJvmBinaryClass");
                this.kotlinJvmBinaryClass = kotlinJvmBinaryClass;
                this.bytes = bytes;
            }

            /**
             * Kotlin default-argument bridge. When bit 2 of i is set, the bytes argument is
             * replaced by null. For example, i = 2 yields null bytes, while i = 0 keeps the bytes
             * that were passed.
             */
            public /* synthetic */ KotlinClassResult(KotlinBinaryClass kotlinJvmBinaryClass, byte[] bytes, int i, DefaultConstructorMarker defaultConstructorMarker) {
                this(kotlinJvmBinaryClass, (i & 2) != 0 ? null : bytes);
            }

            public final KotlinBinaryClass getKotlinJvmBinaryClass() {
                return this.kotlinJvmBinaryClass;
            }
        }

        public static final class NotFoundResult extends LookupResult {

            /**
             * Starts as null, and getBytes reports whatever this field holds.
             */
            private byte[] bytes = null;

            public final byte[] getBytes() {
                return this.bytes;
            }

            protected NotFoundResult() {
                super(null);
            }
        }
    }
}
