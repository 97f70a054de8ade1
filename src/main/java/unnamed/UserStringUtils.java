package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import java.math.BigInteger;
import java.security.SecureRandom;

public class UserStringUtils {

    /**
     * Generates a String of up to 20 characters by generating a large random number by SecureRandom and translating
     * it to a String of base 32.
     */
    @SuppressLint("TrulyRandom")
    public static String randomString() {
        // 100 random bits give at most 20 base-32 digits, since 32^20 = 2^100. Leading zeros are
        // dropped, so results can be shorter.
        return new BigInteger(100, new SecureRandom()).toString(32);
    }

    public static int displayNameMaxLength(Resources res) {
        // The feature switch value wins; the resource integer is only the fallback.
        return FeatureSwitches.get().getInt("user_display_name_max_limit", res.getInteger(IntegerIds.displayNameMaxLimit));
    }
}
