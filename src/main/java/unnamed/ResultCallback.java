/*
 * A response handler that needs no body: parse returns NoValue, and onResult sets result to
 * NoValue on a successful status code and sets errors to an empty errors value otherwise.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResultCallback extends ApiCall.ResponseHandler<NoValue> {

    @Override
    public final Object parse(@NonNull HttpResponse response) {
        return NoValue.INSTANCE;
    }

    @Override
    public final void onResult(int responseCode, @NonNull ResponseError error, int count,
            @Nullable String phone, @Nullable String message) {
        if (StatusCodes.isSuccessful(responseCode)) {
            result = NoValue.INSTANCE;
        } else {
            errors = TwitterErrors.EMPTY;
        }
    }

}
