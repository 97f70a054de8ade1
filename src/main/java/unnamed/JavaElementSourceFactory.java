/*
 * Wraps runtime Java elements as source elements. create, reached through the shared INSTANCE
 * since the constructor is private, rejects a null argument and casts it to RuntimeJavaElement, so
 * any other Marker8 throws ClassCastException. It then returns a new JavaElementSource, which
 * always reports NO_SOURCE_FILE and prints as its class name, a colon and the element's own
 * string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JavaElementSourceFactory implements SourceElementFactory {

    private JavaElementSourceFactory() {

    }

    @Override
    public SourceElement create(Marker8 javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        return new JavaElementSource((RuntimeJavaElement) javaElement);
    }


    public static final class JavaElementSource implements SourceElement {
        private final RuntimeJavaElement javaElement;

        public JavaElementSource(RuntimeJavaElement javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        public SourceFileRef getSourceFile() {
            SourceFileRef sourceFile = SourceFileRef.NO_SOURCE_FILE;
            Intrinsics.checkNotNullExpressionValue(sourceFile, "NO_SOURCE_FILE");
            return sourceFile;
        }

        @Override
        public RuntimeJavaElement getJavaElement() {
            return this.javaElement;
        }


        @Override
        public String toString() {
            return JavaElementSource.class.getName() + ": " + this.getJavaElement();
        }
    }


    public static final JavaElementSourceFactory INSTANCE = new JavaElementSourceFactory();

}
