/*
 * Static helpers that pick error entries out of API responses by numeric code and report on them.
 * Responses are only searched when their data is an EntityList, and several helpers fix the code
 * to 326. The list of configured error codes is built from the registry on first request and kept
 * in a static field.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ErrorStateUtils {
    /**
     * Stays null until the first getErrorCodes call, then holds the built list for as long as the
     * class is loaded.
     */
    private static List<String> cachedErrors;
    public static final Long NULLCAST_VERSION = 258901L;

    private ErrorStateUtils() {
    }

    /**
     * True when error.code equals the number passed as tweetId.
     */
    public static boolean matchesCode(int tweetId, ErrorCode error) {
        return matchesCodePrivate(tweetId, error);
    }

    public static boolean hasErrors(ApiResponse<?, ?> response, int tweetId) {
        return !MapChecks.isEmpty(getErrorsFor(response, tweetId));
    }

    public static boolean hasErrorsInList(EntityList list, int tweetId) {
        return !MapChecks.isEmpty(getErrorsForList(list, tweetId));
    }

    // Integer division, rounded up when there is a positive remainder
    public static int ceilDiv(int x, int y) {
        // Meant for positive y: 7 and 2 give remainder 1, so 3 + 1 = 4, while 6 and 2 give 3. A
        // zero y throws ArithmeticException.
        if (x % y > 0) {
            return (x / y) + 1;
        }
        return x / y;
    }

    public static List<String> getErrorCodes() {
        if (cachedErrors == null) {
            // The LinkedHashSet drops codes that repeat across groups and keeps the order in which
            // they were first seen.
            Set<String> codes = new LinkedHashSet();
            ErrorConfig config = ErrorConfigRegistry.get();
            if (config != null) {
                for (ErrorCodeGroup group : config.getErrorCodeGroups()) {
                    codes.addAll(group.getCodes());
                }
            } else {
                // With no config, no codes are added, so if the guard returns, an empty list is
                // cached and later calls return it without checking the registry again.
                TestSuiteGuard.assertInTestSuite();
            }
            cachedErrors = ImmutableList2.copyOf(new ArrayList(codes));
            ActivityRecreator.trackInitialization(ErrorStateUtils.class);
        }
        return cachedErrors;
    }

    /**
     * Despite the name, this returns the bounceDeeplink of the first code-326 error that has one,
     * or null when none does.
     */
    public static String getFirstErrorMessage(ApiResponse<?, ?> response) {
        for (ErrorCode error : getErrorsIterable(response)) {
            if (error.bounceError != null && error.bounceError.bounceDeeplink != null) {
                return error.bounceError.bounceDeeplink;
            }
        }
        return null;
    }

    /**
     * Returns the bounceLocation of the first code-326 error that has one, or null when none does.
     */
    public static String getFirstErrorTitle(ApiResponse<?, ?> response) {
        for (ErrorCode error : getErrorsIterable(response)) {
            if (error.bounceError != null && error.bounceError.bounceLocation != null) {
                return error.bounceError.bounceLocation;
            }
        }
        return null;
    }

    private static Iterable<ErrorCode> getErrorsIterable(ApiResponse<?, ?> response) {
        return getErrorsFor(response, 326);
    }

    /**
     * An absent key gives EntityList.NO_IDS. A key that is present with a null value is passed to
     * Preconditions2.checkNotNull instead.
     */
    public static int[] getCustomErrors(Bundle arguments) {
        if (arguments.containsKey("custom_errors")) {
            return Preconditions2.checkNotNull(arguments.getIntArray("custom_errors"));
        }
        return EntityList.NO_IDS;
    }

    public static Map<String, String> getErrorMap() {
        // Only each entry's key is added, and the built result is cast to a string map.
        MapBuilder mapBuilder = MapBuilder.create();
        ErrorConfig config = ErrorConfigRegistry.get();
        if (config != null) {
            for (ErrorMessageEntry entry : config.getErrorMessageEntries()) {
                mapBuilder.addKey(entry.getKey());
            }
        } else {
            TestSuiteGuard.assertInTestSuite();
        }
        return (Map) mapBuilder.build();
    }

    public static int getNullcastFlag() {
        // Reads the flags from getErrorConfig, which returns TextMeasurer.DEFAULT_OPTIONS.
        return getErrorConfig().getFlags();
    }

    public static Iterable<ErrorCode> getErrorsFor(ApiResponse<?, ?> response, int tweetId) {
        Object data = response.data;
        // Null data or any non-EntityList data gives an empty list, because instanceof is false
        // for null.
        if (data instanceof EntityList) {
            return getErrorsForList((EntityList) data, tweetId);
        }
        return ActionList.emptyList();
    }

    public static Iterable<ErrorCode> getErrorsForList(EntityList list, int tweetId) {
        // Keeps the list elements that ErrorCodeMatcher accepts for the given code.
        return IterablesUtil.filter(list, new ErrorCodeMatcher(tweetId));
    }

    public static MeasureOptions getErrorConfig() {
        return TextMeasurer.DEFAULT_OPTIONS;
    }

    public static boolean hasAnyErrors(ApiResponse<?, ?> response) {
        // Only code-326 errors are checked, and one of them counts only if its count is above
        // zero.
        for (ErrorCode error : getErrorsIterable(response)) {
            if (error.getCount() > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasSpecialErrors(ApiResponse<?, ?> response) {
        return hasErrors(response, 326);
    }

    public static boolean hasSpecialErrorsList(EntityList list) {
        return hasErrorsInList(list, 326);
    }

    private static boolean matchesCodePrivate(int tweetId, ErrorCode error) {
        return error.code == tweetId;
    }

    public static boolean isNullcastEnabled() {
        // Both checks must pass: the config must allow nullcast, and the "nullcast_tweets" switch
        // must be true. The switch defaults to false when it is unset.
        return ConfigProvider7.get().isNullcastAllowed() && FeatureSwitches.get().getBoolean("nullcast_tweets", false);
    }
}
