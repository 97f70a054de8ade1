/*
 * Supplies an element's source file. INSTANCE is the shared default that reports SourceFile.NONE
 * and prints as NO_SOURCE.
 */
package unnamed;

public interface SourceElementProvider {
    SourceFile getSourceFile();

    SourceElementProvider INSTANCE = new SourceElementProvider() {
        @Override
        public SourceFile getSourceFile() {
            return SourceFile.NONE;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };
}
