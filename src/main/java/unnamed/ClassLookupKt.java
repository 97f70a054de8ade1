/*
 * Static helpers that look up a compiled binary class through a BinaryClassFinder, either by class
 * identifier or by a Java class element. Each returns null when the finder gives no lookup result,
 * and otherwise returns that result's binary class.
 */
package unnamed;

public final class ClassLookupKt {
    public static final BinaryClass findClassByClassId(BinaryClassFinder binaryClassFinder, ClassIdentifier classId) {
        qkk.g(binaryClassFinder, "<this>");
        qkk.g(classId, "classId");
        // Lookup by identifier goes through findClassByFile, while the Java-element overload below
        // uses findClass.
        BinaryClassFinder.LookupResult findClassResult = binaryClassFinder.findClassByFile(classId);
        BinaryClass kotlinJvmBinaryClass = findClassResult == null ? null : findClassResult.getKotlinBinaryClass();
        return kotlinJvmBinaryClass;
    }

    public static final BinaryClass findClassByJavaClass(BinaryClassFinder binaryClassFinder, JavaClassElement javaClass) {
        qkk.g(binaryClassFinder, "<this>");
        qkk.g(javaClass, "javaClass");
        BinaryClassFinder.LookupResult findClassResult = binaryClassFinder.findClass(javaClass);
        BinaryClass kotlinJvmBinaryClass = findClassResult == null ? null : findClassResult.getKotlinBinaryClass();
        return kotlinJvmBinaryClass;
    }
}
