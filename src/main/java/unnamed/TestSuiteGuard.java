/*
 * Throws an AssertionError naming a calling method when DeviceUtils reports that this is not a
 * test run; in a test run it returns without doing anything.
 */
package unnamed;

import java.util.Locale;

/** Utility class to ensure the method is triggered from a test case */
public class TestSuiteGuard {


    public static void assertInTestSuite() {
        boolean testMode = DeviceUtils.isTestRun();
        if (!testMode) {
            // Takes the method name at index 4 of the current stack trace, counted from the frame
            // of the stack trace call itself.
            String callerMethod = getCallerMethodName(4);
            fail(String.format(Locale.ENGLISH,
                    "'%s' must be called from a test suite", callerMethod));
        }
    }

    private static void fail(String message) {
        throw new AssertionError(message);
    }


    protected static String getCallerMethodName(int stackDepth) {
        return Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    }
}
