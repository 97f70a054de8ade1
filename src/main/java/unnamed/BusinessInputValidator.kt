/*
 * Turns a text entry into a stream of validation states chosen by the configured input type. Blank
 * input yields 0 and too-long input yields 3 at once. Other checks emit 1 first and their result
 * after a short delay. Email goes through an external resolver. Website uses Android's WEB_URL
 * pattern. Phone picks, through a feature-flag chooser, between a country-aware check and a fixed
 * US pattern.
 */
package unnamed

import android.util.Patterns
import com.twitter.business.api.BusinessInputTextContentViewArgs
import com.twitter.business.api.BusinessInputTextType
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

// Validation states: 0 unvalidated, 1 validating, 2 valid, 3 invalid
class BusinessInputValidator(
    private val localEmailValidator: MediaTypeResolver,
    private val contentArgs: BusinessInputTextContentViewArgs,
    private val businessPhoneUtils: PhoneNumberFormatter
) {

    fun validateInput(input: String): io.reactivex.Observable<Int> {
        // No input
        if (input.isBlank()) return io.reactivex.Observable.just(0)

        // Check if the input is too long
        if (input.length > contentArgs.inputCharacterMaxCount &&
            contentArgs.inputCharacterMaxCount > 0 &&
            ProfileModuleFlags.isEnabled) {
            // The limit applies only when the max count is positive and the flag is on. With a max
            // of 30, a 31-character entry gives 3, and a max of 0 means no limit.
            return io.reactivex.Observable.just(3)
        }

        // Check the type of the input
        // Validate the text based on the type
        val inputType = contentArgs.businessInputType
        // Phone is matched with is because it carries a countryIso. Unlisted types stay at 0.
        return when {
            inputType == BusinessInputTextType.Email -> validateEmail(input)
            inputType == BusinessInputTextType.Website -> validateWebsite(input)
            inputType is BusinessInputTextType.Phone -> {
                val countryIso = inputType.countryIso.isoString
                validatePhoneWithCountry(input, countryIso)
            }
            else -> io.reactivex.Observable.just(0)
        }
    }

    private fun validateEmail(text: String): io.reactivex.Observable<Int> {
        // The stream starts with 1, and each state is delayed by delayByState. takeUntil ends the
        // stream after the first state other than 1, and that state is still emitted.
        return localEmailValidator.resolveMediaType(text).n0()
            .startWith(1)
            .flatMap { validationState -> delayByState(validationState) }
            .takeUntil { value -> isNotValidating(value) }
    }

    /**
     * States 1 and 3 pass at once and 4 waits 1200 ms. Any other state, such as 2, waits 250 ms.
     */
    private fun delayByState(validationState: Int): io.reactivex.Observable<Int> {
        return when (validationState) {
            1 -> io.reactivex.Observable.just(validationState)
            3 -> io.reactivex.Observable.just(validationState)
            4 -> io.reactivex.Observable.just(validationState).delay(
                1200L, TimeUnit.MILLISECONDS
            )
            else -> io.reactivex.Observable.just(validationState).delay(250L, TimeUnit.MILLISECONDS)
        }
    }

    private fun isNotValidating(value: Int): Boolean {
        return value != 1
    }

    private fun validatePhone(text: String, countryIso: String): io.reactivex.Observable<Int> {
        // fromCallable defers the number check until subscription, and startWith puts 1 ahead of
        // the delayed result.
        return io.reactivex.Observable.fromCallable { checkPhoneNumber(text, countryIso) }
            .delay(250L, TimeUnit.MILLISECONDS)
            .startWith(1)
    }

    private fun checkPhoneNumber(text: String, countryIso: String): Int {
        return if (businessPhoneUtils.isValidNumber(text, countryIso)) {
            2
        } else {
            3
        }
    }

    private fun validatePhoneWithCountry(text: String, countryIso: String): io.reactivex.Observable<Int> {
        // Both streams are built before the chooser picks one. The US regex runs during that
        // build, but the country check runs only on subscription.
        return FeatureFlagChooser.chooseByDisabled(
            validatePhone(text, countryIso),
            validateUsPhone(text)
        )
    }

    private fun validateUsPhone(text: String): io.reactivex.Observable<Int> {
        return io.reactivex.Observable.just(USPhoneMatcher.matcher(text).matches())
            .map { isValid -> phoneMatchState(isValid) }
            .delay(250L, TimeUnit.MILLISECONDS)
            .startWith(1)
    }

    private fun phoneMatchState(isValid: Boolean): Int {
        return if (isValid) {
            2
        } else {
            3
        }
    }

    private fun validateWebsite(text: String): io.reactivex.Observable<Int> {
        return io.reactivex.Observable.just(Patterns.WEB_URL.matcher(text).matches())
            .map { isValid -> websiteMatchState(isValid) }
            .delay(250L, TimeUnit.MILLISECONDS)
            .startWith(1)
    }

    private fun websiteMatchState(isValid: Boolean): Int {
        return if (isValid) {
            2
        } else {
            3
        }
    }

    companion object {
        /**
         * Matches an optionally bracketed 3-digit area code, an optional space or hyphen, 3
         * digits, an optional hyphen and 4 digits. For example, "(555) 123-4567" and "5551234567"
         * pass, but "555.123.4567" fails.
         */
        private val USPhoneMatcher: Pattern = Pattern.compile("^\\(?\\d{3}\\)?\\s?-?\\d{3}-?\\d{4}$")
    }
}
