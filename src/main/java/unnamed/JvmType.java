/*
 * Models JVM types as a closed hierarchy: the constructor is private, so only the nested
 * primitive, array and object subclasses extend it. Each of the eight primitive kinds gets one
 * shared PrimitiveJvmType, created in the static initializer and handed out by the Companion
 * getters. Arrays nest an element type and objects hold an internal name. toString formats every
 * variant through JvmTypeFormatter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class JvmType {
    public static final JvmTypeFactory Companion;
    private static final PrimitiveJvmType booleanType;
    private static final PrimitiveJvmType byteType;
    private static final PrimitiveJvmType charType;
    private static final PrimitiveJvmType doubleType;
    private static final PrimitiveJvmType floatType;
    private static final PrimitiveJvmType intType;
    private static final PrimitiveJvmType longType;
    private static final PrimitiveJvmType shortType;

    /**
     * The Companion reads the shared primitive instances, so each getter returns the same object
     * on every call.
     */
    public static final class JvmTypeFactory {
        private JvmTypeFactory() {
        }

        public /* synthetic */ JvmTypeFactory(ConstructorMarker $constructor_marker) {
            this();
        }

        public final PrimitiveJvmType getBooleanType() {
            return JvmType.access$getBooleanType$cp();
        }

        public final PrimitiveJvmType getCharType() {
            return JvmType.access$getCharType$cp();
        }

        public final PrimitiveJvmType getByteType() {
            return JvmType.access$getByteType$cp();
        }

        public final PrimitiveJvmType getShortType() {
            return JvmType.access$getShortType$cp();
        }

        public final PrimitiveJvmType getIntType() {
            return JvmType.access$getIntType$cp();
        }

        public final PrimitiveJvmType getFloatType() {
            return JvmType.access$getFloatType$cp();
        }

        public final PrimitiveJvmType getLongType() {
            return JvmType.access$getLongType$cp();
        }

        public final PrimitiveJvmType getDoubleType() {
            return JvmType.access$getDoubleType$cp();
        }
    }

    public static final class PrimitiveJvmType extends JvmType {
        private final PrimitiveKind primitiveKind;

        public PrimitiveJvmType(PrimitiveKind primitiveKind) {
            // Passing null selects the marker constructor, which is the path subclasses use to
            // reach the private base constructor.
            super(null);
            this.primitiveKind = primitiveKind;
        }

        public final PrimitiveKind getPrimitiveKind() {
            return this.primitiveKind;
        }
    }

    static {
        // Runs once at class load, and every Companion getter depends on these fields being set
        // here.
        Companion = new JvmTypeFactory(null);
        booleanType = new PrimitiveJvmType(PrimitiveKind.BOOLEAN);
        charType = new PrimitiveJvmType(PrimitiveKind.CHAR);
        byteType = new PrimitiveJvmType(PrimitiveKind.BYTE);
        shortType = new PrimitiveJvmType(PrimitiveKind.SHORT);
        intType = new PrimitiveJvmType(PrimitiveKind.INT);
        floatType = new PrimitiveJvmType(PrimitiveKind.FLOAT);
        longType = new PrimitiveJvmType(PrimitiveKind.LONG);
        doubleType = new PrimitiveJvmType(PrimitiveKind.DOUBLE);
    }

    /**
     * Private, so no type outside this class can extend JvmType.
     */
    private JvmType() {
    }

    public /* synthetic */ JvmType(ConstructorMarker $constructor_marker) {
        this();
    }

    @Override
    public String toString() {
        // The string form comes from the shared formatter for every subtype, so any change to
        // textual output belongs there.
        return JvmTypeFormatter.INSTANCE.format(this);
    }

    public static final PrimitiveJvmType access$getBooleanType$cp() {
        return booleanType;
    }

    public static final PrimitiveJvmType access$getByteType$cp() {
        return byteType;
    }

    public static final PrimitiveJvmType access$getCharType$cp() {
        return charType;
    }

    public static final PrimitiveJvmType access$getDoubleType$cp() {
        return doubleType;
    }

    public static final PrimitiveJvmType access$getFloatType$cp() {
        return floatType;
    }

    public static final PrimitiveJvmType access$getIntType$cp() {
        return intType;
    }

    public static final PrimitiveJvmType access$getLongType$cp() {
        return longType;
    }

    public static final PrimitiveJvmType access$getShortType$cp() {
        return shortType;
    }

    /**
     * Array type wrapping any JvmType, so nesting builds multidimensional arrays; for example,
     * ArrayJvmType(ArrayJvmType(intType)) describes int[][].
     */
    public static final class ArrayJvmType extends JvmType {
        private final JvmType elementType;

        public ArrayJvmType(JvmType elementType) {
            super(null);
            // Null element types are rejected at construction.
            Intrinsics.checkNotNullParameter(elementType, "elementType");
            this.elementType = elementType;
        }

        public final JvmType getElementType() {
            return this.elementType;
        }
    }

    /**
     * Reference type identified by its internal name string, which is checked to be non-null.
     */
    public static final class ObjectJvmType extends JvmType {
        private final String internalName;

        public ObjectJvmType(String internalName) {
            super(null);
            Intrinsics.checkNotNullParameter(internalName, "internalName");
            this.internalName = internalName;
        }

        public final String getInternalName() {
            return this.internalName;
        }
    }
}
