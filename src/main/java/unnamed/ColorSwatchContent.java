/*
 * Supplies a two-argument composable body that draws one string resource in a colour taken from a
 * ten-ramp palette. When invoked, it either tells the composer to jump to the end of its group or
 * resolves the palette steps for the current theme through ThemeColors.forTheme and then draws the
 * string with ComposeText.text. Only the lookup for the middle step of the first ramp feeds the
 * drawing. The class has no fields, so its single INSTANCE can serve every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Extends the Kotlin Lambda base with arity two and implements Function2, so it can be passed
 * wherever a two-argument function object is expected. The two arguments are the composer and an
 * integer of change flags.
 */
public final class ColorSwatchContent extends Lambda implements Function2 {
    /**
     * The one shared instance. Because the class has no fields, sharing it carries no state from
     * one invocation to the next.
     */
    public static final ColorSwatchContent INSTANCE = new ColorSwatchContent();

    /**
     * Passes 2 to the Lambda base as the arity, matching the two parameters of invoke. A different
     * number would misreport the arity to code that reads it from the base class.
     */
    public ColorSwatchContent() {
        super(2);
    }

    /**
     * Arguments arrive untyped because Function2 is used raw. The first must be a ComposeContext
     * and the second a Number; otherwise the casts throw ClassCastException before anything is
     * drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // The change flags are masked with 11 (binary 1011) and the result is compared with 2;
        // skipping is considered only when they match and the composer reports it may skip. For
        // example, flags 2 or 6 both give 2 and, with a skipping composer, jump to the group end,
        // while flags 3 give 3 and always fall through to drawing. Because of the short-circuit
        // &&, isSkipping is not asked when the mask test fails.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.isSkipping()) {
            // On this path none of the resource or colour lookups below run; the composer is only
            // moved to the end of the group.
            composer.skipToGroupEnd();
        } else {
            ComposerDefaults defaults = ComposerSupport.defaults;

            // Fetches the string by its numeric resource id through the composer, so the lookup
            // happens within the current composition. The resulting text is what is drawn at the
            // end.
            String text = ComposeResources.stringResource(2131953054, composer);
            // Evaluates the ColorValue companion only for its side effect: getClass throws
            // NullPointerException if the companion is null, and the returned class is dropped.
            ColorValue.Companion.getClass();
            // Every step of each ramp is resolved for the current theme against its mirrored step.
            ThemeColors.forTheme(ColorRamps.ramp1Step0, ColorRamps.ramp1Step12, ColorRamps.ramp1Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step1, ColorRamps.ramp1Step11, ColorRamps.ramp1Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step2, ColorRamps.ramp1Step10, ColorRamps.ramp1Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step3, ColorRamps.ramp1Step9, ColorRamps.ramp1Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step4, ColorRamps.ramp1Step8, ColorRamps.ramp1Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step5, ColorRamps.ramp1Step7, ColorRamps.ramp1Step7, composer);
            // The one lookup whose result is kept. Step 6 is the midpoint of the 0 to 12 range, so
            // it is paired with itself in all three arguments, and the colour it yields becomes
            // the text colour.
            long textColor = ThemeColors.forTheme(ColorRamps.ramp1Step6, ColorRamps.ramp1Step6, ColorRamps.ramp1Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step7, ColorRamps.ramp1Step5, ColorRamps.ramp1Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step8, ColorRamps.ramp1Step4, ColorRamps.ramp1Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step9, ColorRamps.ramp1Step3, ColorRamps.ramp1Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step10, ColorRamps.ramp1Step2, ColorRamps.ramp1Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step11, ColorRamps.ramp1Step1, ColorRamps.ramp1Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp1Step12, ColorRamps.ramp1Step0, ColorRamps.ramp1Step0, composer);

            // The second ramp repeats the pattern of the first: thirteen calls, with step k paired
            // with step 12 minus k, so step 3 meets step 9 and step 12 meets step 0. In every call
            // the second and third arguments are the same step.
            ThemeColors.forTheme(ColorRamps.ramp2Step0, ColorRamps.ramp2Step12, ColorRamps.ramp2Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step1, ColorRamps.ramp2Step11, ColorRamps.ramp2Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step2, ColorRamps.ramp2Step10, ColorRamps.ramp2Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step3, ColorRamps.ramp2Step9, ColorRamps.ramp2Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step4, ColorRamps.ramp2Step8, ColorRamps.ramp2Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step5, ColorRamps.ramp2Step7, ColorRamps.ramp2Step7, composer);
            // As in every ramp, the midpoint pairs with itself because 6 plus 6 is 12.
            ThemeColors.forTheme(ColorRamps.ramp2Step6, ColorRamps.ramp2Step6, ColorRamps.ramp2Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step7, ColorRamps.ramp2Step5, ColorRamps.ramp2Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step8, ColorRamps.ramp2Step4, ColorRamps.ramp2Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step9, ColorRamps.ramp2Step3, ColorRamps.ramp2Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step10, ColorRamps.ramp2Step2, ColorRamps.ramp2Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step11, ColorRamps.ramp2Step1, ColorRamps.ramp2Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp2Step12, ColorRamps.ramp2Step0, ColorRamps.ramp2Step0, composer);

            // Ramps three to ten follow the same mirrored sequence in the same step order, 0 up to
            // 12. The block is straight-line code with no branches, so every invocation that does
            // not skip makes the same calls through the composer in the same order.
            ThemeColors.forTheme(ColorRamps.ramp3Step0, ColorRamps.ramp3Step12, ColorRamps.ramp3Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step1, ColorRamps.ramp3Step11, ColorRamps.ramp3Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step2, ColorRamps.ramp3Step10, ColorRamps.ramp3Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step3, ColorRamps.ramp3Step9, ColorRamps.ramp3Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step4, ColorRamps.ramp3Step8, ColorRamps.ramp3Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step5, ColorRamps.ramp3Step7, ColorRamps.ramp3Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step6, ColorRamps.ramp3Step6, ColorRamps.ramp3Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step7, ColorRamps.ramp3Step5, ColorRamps.ramp3Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step8, ColorRamps.ramp3Step4, ColorRamps.ramp3Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step9, ColorRamps.ramp3Step3, ColorRamps.ramp3Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step10, ColorRamps.ramp3Step2, ColorRamps.ramp3Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step11, ColorRamps.ramp3Step1, ColorRamps.ramp3Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp3Step12, ColorRamps.ramp3Step0, ColorRamps.ramp3Step0, composer);

            // For the fourth ramp the pairs again sum to 12, for example step 1 with step 11.
            ThemeColors.forTheme(ColorRamps.ramp4Step0, ColorRamps.ramp4Step12, ColorRamps.ramp4Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step1, ColorRamps.ramp4Step11, ColorRamps.ramp4Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step2, ColorRamps.ramp4Step10, ColorRamps.ramp4Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step3, ColorRamps.ramp4Step9, ColorRamps.ramp4Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step4, ColorRamps.ramp4Step8, ColorRamps.ramp4Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step5, ColorRamps.ramp4Step7, ColorRamps.ramp4Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step6, ColorRamps.ramp4Step6, ColorRamps.ramp4Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step7, ColorRamps.ramp4Step5, ColorRamps.ramp4Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step8, ColorRamps.ramp4Step4, ColorRamps.ramp4Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step9, ColorRamps.ramp4Step3, ColorRamps.ramp4Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step10, ColorRamps.ramp4Step2, ColorRamps.ramp4Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step11, ColorRamps.ramp4Step1, ColorRamps.ramp4Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp4Step12, ColorRamps.ramp4Step0, ColorRamps.ramp4Step0, composer);

            ThemeColors.forTheme(ColorRamps.ramp5Step0, ColorRamps.ramp5Step12, ColorRamps.ramp5Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step1, ColorRamps.ramp5Step11, ColorRamps.ramp5Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step2, ColorRamps.ramp5Step10, ColorRamps.ramp5Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step3, ColorRamps.ramp5Step9, ColorRamps.ramp5Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step4, ColorRamps.ramp5Step8, ColorRamps.ramp5Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step5, ColorRamps.ramp5Step7, ColorRamps.ramp5Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step6, ColorRamps.ramp5Step6, ColorRamps.ramp5Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step7, ColorRamps.ramp5Step5, ColorRamps.ramp5Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step8, ColorRamps.ramp5Step4, ColorRamps.ramp5Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step9, ColorRamps.ramp5Step3, ColorRamps.ramp5Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step10, ColorRamps.ramp5Step2, ColorRamps.ramp5Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step11, ColorRamps.ramp5Step1, ColorRamps.ramp5Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp5Step12, ColorRamps.ramp5Step0, ColorRamps.ramp5Step0, composer);

            // For the sixth ramp, step 4 is paired with step 8 and step 8 with step 4, so each
            // pair appears once in each direction.
            ThemeColors.forTheme(ColorRamps.ramp6Step0, ColorRamps.ramp6Step12, ColorRamps.ramp6Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step1, ColorRamps.ramp6Step11, ColorRamps.ramp6Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step2, ColorRamps.ramp6Step10, ColorRamps.ramp6Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step3, ColorRamps.ramp6Step9, ColorRamps.ramp6Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step4, ColorRamps.ramp6Step8, ColorRamps.ramp6Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step5, ColorRamps.ramp6Step7, ColorRamps.ramp6Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step6, ColorRamps.ramp6Step6, ColorRamps.ramp6Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step7, ColorRamps.ramp6Step5, ColorRamps.ramp6Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step8, ColorRamps.ramp6Step4, ColorRamps.ramp6Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step9, ColorRamps.ramp6Step3, ColorRamps.ramp6Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step10, ColorRamps.ramp6Step2, ColorRamps.ramp6Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step11, ColorRamps.ramp6Step1, ColorRamps.ramp6Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp6Step12, ColorRamps.ramp6Step0, ColorRamps.ramp6Step0, composer);

            ThemeColors.forTheme(ColorRamps.ramp7Step0, ColorRamps.ramp7Step12, ColorRamps.ramp7Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step1, ColorRamps.ramp7Step11, ColorRamps.ramp7Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step2, ColorRamps.ramp7Step10, ColorRamps.ramp7Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step3, ColorRamps.ramp7Step9, ColorRamps.ramp7Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step4, ColorRamps.ramp7Step8, ColorRamps.ramp7Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step5, ColorRamps.ramp7Step7, ColorRamps.ramp7Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step6, ColorRamps.ramp7Step6, ColorRamps.ramp7Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step7, ColorRamps.ramp7Step5, ColorRamps.ramp7Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step8, ColorRamps.ramp7Step4, ColorRamps.ramp7Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step9, ColorRamps.ramp7Step3, ColorRamps.ramp7Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step10, ColorRamps.ramp7Step2, ColorRamps.ramp7Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step11, ColorRamps.ramp7Step1, ColorRamps.ramp7Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp7Step12, ColorRamps.ramp7Step0, ColorRamps.ramp7Step0, composer);

            // The eighth ramp runs the same thirteen calls, from step 0 paired with 12 through to
            // step 12 paired with 0.
            ThemeColors.forTheme(ColorRamps.ramp8Step0, ColorRamps.ramp8Step12, ColorRamps.ramp8Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step1, ColorRamps.ramp8Step11, ColorRamps.ramp8Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step2, ColorRamps.ramp8Step10, ColorRamps.ramp8Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step3, ColorRamps.ramp8Step9, ColorRamps.ramp8Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step4, ColorRamps.ramp8Step8, ColorRamps.ramp8Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step5, ColorRamps.ramp8Step7, ColorRamps.ramp8Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step6, ColorRamps.ramp8Step6, ColorRamps.ramp8Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step7, ColorRamps.ramp8Step5, ColorRamps.ramp8Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step8, ColorRamps.ramp8Step4, ColorRamps.ramp8Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step9, ColorRamps.ramp8Step3, ColorRamps.ramp8Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step10, ColorRamps.ramp8Step2, ColorRamps.ramp8Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step11, ColorRamps.ramp8Step1, ColorRamps.ramp8Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp8Step12, ColorRamps.ramp8Step0, ColorRamps.ramp8Step0, composer);

            ThemeColors.forTheme(ColorRamps.ramp9Step0, ColorRamps.ramp9Step12, ColorRamps.ramp9Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step1, ColorRamps.ramp9Step11, ColorRamps.ramp9Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step2, ColorRamps.ramp9Step10, ColorRamps.ramp9Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step3, ColorRamps.ramp9Step9, ColorRamps.ramp9Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step4, ColorRamps.ramp9Step8, ColorRamps.ramp9Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step5, ColorRamps.ramp9Step7, ColorRamps.ramp9Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step6, ColorRamps.ramp9Step6, ColorRamps.ramp9Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step7, ColorRamps.ramp9Step5, ColorRamps.ramp9Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step8, ColorRamps.ramp9Step4, ColorRamps.ramp9Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step9, ColorRamps.ramp9Step3, ColorRamps.ramp9Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step10, ColorRamps.ramp9Step2, ColorRamps.ramp9Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step11, ColorRamps.ramp9Step1, ColorRamps.ramp9Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp9Step12, ColorRamps.ramp9Step0, ColorRamps.ramp9Step0, composer);

            // The tenth and last ramp brings the total to 130 lookups, thirteen per ramp, all made
            // before the text is drawn.
            ThemeColors.forTheme(ColorRamps.ramp10Step0, ColorRamps.ramp10Step12, ColorRamps.ramp10Step12, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step1, ColorRamps.ramp10Step11, ColorRamps.ramp10Step11, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step2, ColorRamps.ramp10Step10, ColorRamps.ramp10Step10, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step3, ColorRamps.ramp10Step9, ColorRamps.ramp10Step9, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step4, ColorRamps.ramp10Step8, ColorRamps.ramp10Step8, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step5, ColorRamps.ramp10Step7, ColorRamps.ramp10Step7, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step6, ColorRamps.ramp10Step6, ColorRamps.ramp10Step6, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step7, ColorRamps.ramp10Step5, ColorRamps.ramp10Step5, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step8, ColorRamps.ramp10Step4, ColorRamps.ramp10Step4, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step9, ColorRamps.ramp10Step3, ColorRamps.ramp10Step3, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step10, ColorRamps.ramp10Step2, ColorRamps.ramp10Step2, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step11, ColorRamps.ramp10Step1, ColorRamps.ramp10Step1, composer);
            ThemeColors.forTheme(ColorRamps.ramp10Step12, ColorRamps.ramp10Step0, ColorRamps.ramp10Step0, composer);

            // Draws the fetched string in textColor, the result of the first ramp's midpoint
            // lookup. Every other styling slot receives null, 0, 0L or false, and the trailing
            // integers are passed through unchanged. The arguments are positional, so moving
            // textColor would change which slot it fills.
            ComposeText.text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, false, null, null, composer, 0, 0, 262138);
        }
        // Returned on both paths, so the result does not show whether the body skipped or drew.
        return VoidResult.INSTANCE;
    }
}
