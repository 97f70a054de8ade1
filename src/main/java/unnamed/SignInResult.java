/*
 * Parcelable sign-in result holding a status code, a result code and an optional intent, written
 * with SafeParcelWriter under field ids 1 to 3. getStatus maps result code 0 to one Status
 * constant and every other code to the other. The no-argument constructor uses status code 2,
 * result code 0 and no intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends AbstractSafeParcelable implements StatusResultProvider {
  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
  final int statusCode;
  private int resultCode;
  private Intent data;

  public SignInResult() {
    this(2, 0, (Intent)null);
  }

  SignInResult(int statusCode, int resultCode, Intent data) {
    this.statusCode = statusCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final Status getStatus() {
    return this.resultCode == 0 ? Status.k0 : Status.o0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned header position must be passed to finishObjectHeader after the last field is
    // written.
    int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.statusCode);
    SafeParcelWriter.writeInt(dest, 2, this.resultCode);
    SafeParcelWriter.writeParcelable(dest, 3, this.data, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, headerPosition);
  }
}
