/*
 * Holds a set of sign-in options whose constructor discards every argument and stores false or
 * null in each field, so every instance, DEFAULT included, carries the same values. equals and
 * hashCode pass only constants to EqualsHelper, so their results do not vary from one instance to
 * another.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Sign-in options; only the default instance is used.
 */
public final class AuthOptions implements com.google.android.gms.common.api.a.d {

  /** Default sign in options. */
  @RecentlyNonNull
  public static final AuthOptions DEFAULT =
      new AuthOptions(
          /* allowSignIn= */ false,
          /* forceRefresh= */ false,
          /* accountName= */ null,
          /* requestIdToken= */ false,
          /* idToken= */ null,
          /* serverAuthCode= */ null,
          /* requestProfile= */ false,
          /* expiryTime= */ null,
          /* issuedAt= */ null,
          null);

  /**
   * The constructor fixes all nine fields at false or null, and nothing reassigns them afterwards.
   */
  private final boolean allowSignIn;
  private final boolean forceRefresh;
  private final boolean requestIdToken;
  private final boolean requestProfile;
  private final String accountName;
  private final String idToken;
  private final String serverAuthCode;
  private final Long expiryTime;
  private final Long issuedAt;

  /**
   * AuthOptions constructor.
   * This class cannot be instantiated by external users. All fields take their default values.
   */
  AuthOptions(final boolean allowSignIn, final boolean forceRefresh, final String accountName, final boolean requestIdToken, final String idToken, final String serverAuthCode, final boolean requestProfile, final Long expiryTime, final Long issuedAt, final OptionsMarker marker) {
    // Each argument, marker included, is ignored; the fields get these constant values whatever
    // the caller passes.
    this.allowSignIn = false;
    this.forceRefresh = false;
    this.accountName = null;
    this.requestIdToken = false;
    this.requestProfile = false;
    this.idToken = null;
    this.serverAuthCode = null;
    this.expiryTime = null;
    this.issuedAt = null;
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Null and any non-AuthOptions object fail this instanceof check and are reported unequal.
    if (!(o instanceof AuthOptions)) {
      return false;
    }
    final boolean allowSignIn2 = ((AuthOptions) o).allowSignIn;
    // Only constant null pairs are compared, so the outcome is the same for any two AuthOptions
    // instances.
    return EqualsHelper.equal(null, null) && EqualsHelper.equal(null, null) && EqualsHelper.equal(null, null) && EqualsHelper.equal(null, null) && EqualsHelper.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // The arguments are constants matching the fixed field values, so every instance yields the
    // same hash, in line with equals.
    return EqualsHelper.hash(false, false, null, false, false, null, null, null, null);
  }
}
