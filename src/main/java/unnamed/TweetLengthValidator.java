/*
 * Validates a text entry and returns a TypedKey2 result in a Single; the other DataSource methods
 * are delegated to the shared defaults.
 */
package unnamed;

import android.content.res.Resources;

import io.reactivex.Single;
import java.io.IOException;

public class TweetLengthValidator implements DataSource<String, TypedKey2> {

    private final Resources resources;

    public TweetLengthValidator(Resources res) {
        resources = res;
    }

    @Override
    public SinkableObservable toConfiguredStream(StreamConfig config) {
        return DataSourceDefaults.toConfiguredStream(this, config);
    }

    @Override
    public Single<TypedKey2> validate(String input) {
        // Checks run on the trimmed text in order: blank, then the reserved word in any letter
        // case, then length. The first failure wins, and all failures use code 3 with a message.
        String trimmedInput = input.trim();
        int maxTextLength = UserStringUtils.getMaxLength(resources);
        if (StringUtilsKt.isNullOrEmpty(trimmedInput)) {
            return Single.just(new TypedKey2(3,
                    resources.getString(ValidationStrings.blankInputError)));
        } else if (StringUtilsKt.equalsIgnoreCaseSafe(trimmedInput, "twitter")) {
            return Single.just(new TypedKey2(3,
                    resources.getString(ValidationStrings.reservedWordError)));
        } else if (StringUtilsKt.lengthOrZero(trimmedInput) > maxTextLength) {
            return Single.just(new TypedKey2(3,
                    resources.getString(ValidationStrings.tooLongError, maxTextLength)));
        }
        // Only input passing all three checks reaches here and gets code 2 with no message; with a
        // limit of 20, a 20-character entry passes and a 21-character one fails.
        return Single.just(new TypedKey2(2));
    }

    @Override
    public void close() throws IOException {
        CloseableDefaults.close(this);
    }

    @Override
    public DataSource chain(Transformer3 next) {
        return DataSourceDefaults.chain(this, next);
    }

    @Override
    public DataSource3 transform(DataSource3 next, SourceCombiner helper) {
        return DataSourceDefaults.transform(this, next, helper);
    }

    @Override
    public DataSource map(ResultMapper next) {
        return DataSourceDefaults.map(this, next);
    }

    @Override
    public SinkableObservable toStream(Transformer3 next) {
        return DataSourceDefaults.toStream(this, next);
    }
}
