/*
 * Function that takes an optional validation error and either sends the verification code again or
 * passes the error on as a right-hand result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationErrorHandler extends Lambda implements Function1 {
   public final boolean allowRetry;
   public final PhoneNumberSession session;
   public final String phoneNumber;

   public ValidationErrorHandler(final PhoneNumberSession session, final String phoneNumber, final boolean allowRetry) {
      super(1);
      this.allowRetry = allowRetry;
      this.session = session;
      this.phoneNumber = phoneNumber;
   }

   @Override
   public final Object invoke(Object p1) {
      NullableOptional validationError = (NullableOptional)p1;
      Intrinsics.checkNotNullParameter(validationError, "validationError");
      Object result;
      // A retry happens only when an error is present and retries are allowed; an empty optional,
      // or any error with allowRetry false, goes to the right side unchanged.
      if (validationError.isPresent() && this.allowRetry) {
         // The code is sent again with the second argument set to true, and the outcome is mapped
         // through OkResultFunction.
         result = this.session.sendVerificationCode(this.phoneNumber, true).map(new MappingFunction(16, OkResultFunction.instance));
      } else {
         result = EitherResults.right(validationError);
      }

      return result;
   }
}
