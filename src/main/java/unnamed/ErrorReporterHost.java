/*
 * Lets a BaseHost also hand out its ErrorReporter.
 */
package unnamed;

public interface ErrorReporterHost extends BaseHost {
    ErrorReporter getErrorReporter();
}
