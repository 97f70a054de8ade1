package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.dataflow.qual.Pure;

/**
 * Utilities for enforcing preconditions of checking null, illegal values, argument checks,
 * and other common checks.
 *
 */
public final class Preconditions4 {
  /**
   * Checks the {@code condition} and throws an {@link IllegalArgumentException} when
   * {@code condition} is not true.
   * @param condition
   *        the condition that is evaluated
   */
  @Pure
  public static void checkArgument(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Checks the {@code condition} and throws {@link IllegalArgumentException} when
   * {@code condition} is not true.
   * @param condition
   *        the condition that is evaluated
   * @param errorMessage
   *        the encapsulated error message
   */
  @Pure
  public static void checkArgumentWithMessage(boolean condition, Object errorMessage) {
    // The message's toString runs only on failure. String.valueOf turns a null message into the
    // text "null" rather than throwing.
    if (!condition) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   * Checks if the given {@code index} lies within {@code start} (inclusive) and
   * {@code limit} (exclusive).
   * @param index
   *        the element index
   * @param start
   *        the lowest valid index
   * @param limit
   *        the index after the highest valid index
   * @return the index if the index is valid.
   * @throws IndexOutOfBoundsException
   *        if index is outside the range
   */
  @Pure
  public static int checkIndex(int index, int start, int limit) {
    // Start is inclusive and limit is exclusive. With start 0 and limit 3, indexes 0 to 2 pass and
    // 3 throws. Equal bounds reject every index.
    if (index < start || index >= limit) {
      throw new IndexOutOfBoundsException();
    }
    return index;
  }

  /**
   * Checks if a string is not empty, and throws {@link IllegalArgumentException} if {@code str} is
   * empty.
   *
   * @param str
   *        the input string
   * @return the input string
   */
  @EnsuresNonNull("#1")
  @Pure
  public static String checkNotEmpty(String str) {
    // TextUtils.isEmpty is true for null as well as for length zero. So a null string raises
    // IllegalArgumentException here, not NullPointerException.
    if (TextUtils.isEmpty(str)) {
      throw new IllegalArgumentException();
    }
    return str;
  }

  /**
   * Checks if the input object is not null, and returns the object if it is not null.
   * @param obj
   *        the input object
   * @param <T>
   *        the type of the object
   * @return the object if it is not null.
   * @throws NullPointerException if obj is null.
   */
  @Pure
  @EnsuresNonNull("#1")
  public static <T> T checkNotNull(T obj) {
    // A null here raises NullPointerException. The checkStateNotNull variants raise
    // IllegalStateException for the same input.
    return Objects.requireNonNull(obj);
  }

  /**
   * Checks the {@code condition} and throws {@link IllegalStateException} when
   * {@code condition} is not true.
   * @param condition
   *        the condition that is evaluated
   */
  @Pure
  public static void checkState(boolean condition) {
    if (!condition) {
      throw new IllegalStateException();
    }
  }

  /**
   * Checks the {@code condition} and throws {@link IllegalStateException} when
   * {@code condition} is not true.
   * @param condition
   *        the condition that is evaluated
   * @param errorMessage
   *        the encapsulated error message
   */
  @Pure
  public static void checkStateWithMessage(boolean condition, Object errorMessage) {
    if (!condition) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /**
   * Checks if the input object is not null, and returns the object if it is not null.
   * @param obj
   *        the input object
   * @param <T>
   *        the type of the object
   * @return the object if it is not null.
   * @throws IllegalStateException if obj is null.
   */
  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkStateNotNull(T obj) {
    // Null raises IllegalStateException, not the NullPointerException that checkNotNull gives.
    if (obj == null) {
      throw new IllegalStateException();
    }
    return obj;
  }

  /**
   * Checks if the input object is not null, and returns the object if it is not null.
   * @param obj
   *        the input object
   * @param errorMessage
   *        the encapsulated error message
   * @param <T>
   *        the type of the object
   * @return the object if it is not null.
   * @throws IllegalStateException if obj is null.
   */
  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkStateNotNullWithMessage(T obj, Object errorMessage) {
    if (obj == null) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
    return obj;
  }
}
