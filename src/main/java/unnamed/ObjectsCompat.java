/*
 * Null-tolerant equality, hashing and string helpers that use java.util.Objects on Android API 19
 * and later and equivalent hand-written code below that.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat {

	public static boolean safeEquals(Object value1, Object value2) {
		if (Build.VERSION.SDK_INT >= 19) {
			return Objects.equals(value1, value2);
		}

		// Matches Objects.equals: two nulls are equal, and null against non-null is not.
		return value1 == value2 || value1 != null && value1.equals(value2);
	}

	public static int hashAll(Object... values) {
		if (Build.VERSION.SDK_INT >= 19) {
			return Objects.hash(values);
		}

		// Objects.hash returns Arrays.hashCode of its array, so both branches agree.
		return Arrays.hashCode(values);
	}

	public static <T extends Object> T requireNonNullValue(T value) {
		return Objects.requireNonNull(value);
	}

	public static <T extends Object> T requireNonNullWithMessage(T value, String message) {
		return Objects.requireNonNull(value, message);
	}

	public static String toStringOrDefault(Object value, String defaultString) {
		return value != null ? value.toString() : defaultString;
	}
}
