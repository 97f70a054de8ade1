/*
 * Turns an id into a LocalizedDataRequest carrying the user and the device locale tag, then wraps
 * the request's result in a NullableOptional. The tag is computed once in the constructor, so
 * later configuration changes do not reach requests made by this instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.twitter.util.user.UserIdentifier;

import java.util.Locale;

public class LocalizedDataLoader extends RequestOperation<Long, NullableOptional<LocalizedData>, LocalizedDataRequest> {

    private final UserIdentifier userIdentifier;
    private final String localeTag;

    public LocalizedDataLoader(Context context, UserIdentifier userId) {
        userIdentifier = userId;
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;
        // Configuration.locale may be null, so the default locale is used instead.
        if (locale == null) {
            locale = LocaleUtils.getDefaultLocale();
        }
        localeTag = LanguageTags.fromLocale(locale);
    }

    @Override
    protected LocalizedDataRequest createRequest(Long id) {
        return new LocalizedDataRequest(userIdentifier, id, localeTag);
    }

    @Override
    protected NullableOptional<LocalizedData> toResult(LocalizedDataRequest request) {
        return NullableOptional.ofNullable(request.getResult());
    }
}
