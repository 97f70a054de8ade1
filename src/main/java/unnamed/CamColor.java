/*
 * Converts colors between packed ARGB ints and a color appearance model, and finds an ARGB color
 * for a requested hue, chroma and L*. fromIntWithConditions runs the forward model from XYZ to
 * hue, chroma, lightness and the J*, a*, b* coordinates, toInt runs it backwards, and fromJch
 * builds a color straight from lightness, chroma and hue. solveToIntWith bisects chroma below the
 * request, and for each chroma solveLightnessColor bisects lightness until the rendered L* matches
 * and distance shows no hue drift. The searches always use the default conditions; only the final
 * conversion uses the caller's model.
 */
package unnamed;

class CamColor {

    /**
     * Only hue, chroma, lightness and the three starred values have getters; toInt reads the first
     * three and distance reads the last three.
     */
    private final float hue;
    private final float chroma;
    private final float lightness;
    private final float colorfulness;
    private final float saturation;
    private final float brightness;
    private final float jstar;
    private final float astar;
    private final float bstar;

    CamColor(
            float hue,
            float chroma,
            float lightness,
            float colorfulness,
            float saturation,
            float brightness,
            float jstar,
            float astar,
            float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.brightness = brightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Bisects lightness J over [0, 100] at the given hue and chroma until the interval is at most
     * 0.01 wide, which takes 14 halvings (100/2^14 ≈ 0.006). Each midpoint is rendered to ARGB and
     * its L* is measured. Returns null when no midpoint is accepted.
     */
    private static CamColor solveLightnessColor(float hueDegrees, float chroma, float lstar) {
        // The start values of 1000 are not zero, so the early exit below can only fire after a
        // real candidate has been accepted.
        float bestMismatch = 1000f;
        CamColor bestColor = null;
        float bestDistance = 1000f;
        float minL = 0f;
        float maxL = 100f;
        float bestLstar;
        float mismatch;

        while (Math.abs(minL - maxL) > 0.01f) {

            float lightness = minL + (maxL - minL) / 2;
            final int color = fromJchDefault(lightness, chroma, hueDegrees).toIntDefault();

            bestLstar = CamUtils.lstarFromInt(color);
            mismatch = Math.abs(lstar - bestLstar);

            // A midpoint counts only when its L* is within 0.2 of the target. The rendered color
            // is then read back and compared with the ideal color that has the same J and chroma
            // at the requested hue. Because J and chroma match, the distance reflects only the hue
            // drift that rendering to ARGB introduced.
            if (mismatch < 0.2f) {
                final CamColor candidate = fromInt(color);
                final float candidateDistance = candidate.distance(fromJchDefault(candidate.lightness(),
                        candidate.chroma(), hueDegrees));

                // A distance of 1 corresponds to a J*a*b* difference of about 0.58, since 1.41 ·
                // 0.58^0.63 ≈ 1. Each accepted candidate replaces the previous one.
                if (candidateDistance <= 1f) {
                    bestColor = candidate;
                    bestDistance = candidateDistance;

                    bestMismatch = mismatch;
                }
            }

            if (bestMismatch == 0 && bestDistance == 0) {
                break;
            }

            // bestLstar holds the L* of this midpoint even when the midpoint was rejected, so it
            // alone steers the bisection.
            if (bestLstar < lstar) {
                minL = lightness;
            } else {
                maxL = lightness;
            }
        }

        return bestColor;
    }

    static CamColor fromInt(int argb) {
        return fromIntWithConditions(argb, ColorAppearanceModel.DEFAULT);
    }

    /**
     * Forward model: the XYZ of the ARGB int passes through XYZ_TO_RGB, the model's per-channel
     * scale and a compressive response, and then into the opponent axes a1 and b1, whose angle is
     * the hue.
     */
    static CamColor fromIntWithConditions(int argb, ColorAppearanceModel colorAppearanceModel) {
        final float[] xyz = CamUtils.xyzFromInt(argb);
        final float[] rgbD = new float[3];

        final float[][] a = CamUtils.XYZ_TO_RGB;

        final float rT = xyz[0] * a[0][0] + xyz[1] * a[0][1] + xyz[2] * a[0][2];
        final float gT = xyz[0] * a[1][0] + xyz[1] * a[1][1] + xyz[2] * a[1][2];
        final float bT = xyz[0] * a[2][0] + xyz[1] * a[2][1] + xyz[2] * a[2][2];

        rgbD[0] = colorAppearanceModel.getRgbScale()[0] * rT;
        rgbD[1] = colorAppearanceModel.getRgbScale()[1] * gT;
        rgbD[2] = colorAppearanceModel.getRgbScale()[2] * bT;

        // Compression works on the magnitude and the next step restores the sign, giving response
        // = sign · 400 · f/(f + 27.13), which always stays below 400 in magnitude.
        final float rAF = (float) Math.pow(colorAppearanceModel.getBlackBase() * Math.abs(rgbD[0]) / 100.0, 0.42);
        final float gAF = (float) Math.pow(colorAppearanceModel.getBlackBase() * Math.abs(rgbD[1]) / 100.0, 0.42);
        final float bAF = (float) Math.pow(colorAppearanceModel.getBlackBase() * Math.abs(rgbD[2]) / 100.0, 0.42);

        final float rA = Math.signum(rgbD[0]) * 400 * rAF / (rAF + 27.13f);
        final float gA = Math.signum(rgbD[1]) * 400 * gAF / (gAF + 27.13f);
        final float bA = Math.signum(rgbD[2]) * 400 * bAF / (bAF + 27.13f);

        final float a1 = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        final float b1 = (float) (rA + gA - 2.0 * bA) / 9.0f;
        final float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        final float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        float atanDegrees = (float) Math.atan2(b1, a1) * 180.0f / (float) Math.PI;
        // atan2 yields degrees in [-180, 180]; negative values gain 360, so -90 becomes 270.
        float hueDegrees =
                atanDegrees < 0
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;

        float hueRadians = hueDegrees * (float) Math.PI / 180.0f;

        final float ac = p2 * colorAppearanceModel.getNbb();

        // J = 100 · (A/Aw)^(c·z), where A = p2 · Nbb is the achromatic response, so a color whose
        // response equals the white's response gets J = 100.
        final float j =
                100.0f
                        * (float)
                        Math.pow(
                                ac / colorAppearanceModel.getAw(), colorAppearanceModel.getC() * colorAppearanceModel.getZ());

        final float q =
                4.0f
                        / colorAppearanceModel.getC()
                        * (float) Math.sqrt(j / 100.0f)
                        * (colorAppearanceModel.getAw() + 4.0f)
                        * colorAppearanceModel.getFlRoot();

        final float hp = hueDegrees < 20.14 ? hueDegrees + 360 : hueDegrees;
        final float eHue =
                0.25f * (float) (Math.cos(hp * Math.PI / 180.0 + 2.0) + 3.8);
        final float p1 =
                50000.0f
                        / 13.0f
                        * eHue
                        * colorAppearanceModel.getNc()
                        * colorAppearanceModel.getNcb()
                        * (float) Math.sqrt(a1 * a1 + b1 * b1);

        final float t = p1 / (u + 0.305f);
        // Chroma is C = alpha · sqrt(J/100), so a color with J = 0 always gets zero chroma.
        final float alpha =
                (float) Math.pow(
                        1.64 - Math.pow(0.29, colorAppearanceModel.getBackgroundYToWhitePointY()), 0.73)
                        * (float) Math.pow(t, 0.9);

        final float c = alpha * (float) Math.sqrt(j / 100.0);
        final float m = c * colorAppearanceModel.getFlRoot();
        final float s =
                50.0f
                        * (float)
                        Math.sqrt(
                                (alpha * colorAppearanceModel.getC())
                                        / (colorAppearanceModel.getAw() + 4.0f));
        // J*, M*, a* and b* form the space that distance measures in. M* = 43.85965 · ln(1 +
        // 0.0228·M), and a* and b* place M* at the hue angle.
        final float jstar = 1.7f * j / (0.007f * j + 1.0f);
        final float mstar = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
        final float astar = mstar * (float) Math.cos(hueRadians);
        final float bstar = mstar * (float) Math.sin(hueRadians);

        return new CamColor(hueDegrees, c, j, q, m, s, jstar, astar, bstar);
    }

    private static CamColor fromJchDefault(float jstar, float cstar, float hue) {
        return fromJch(jstar, cstar, hue, ColorAppearanceModel.DEFAULT);
    }

    /**
     * The first argument is used as lightness J and J* is derived from it. M is chroma times
     * FlRoot, as in fromIntWithConditions, so equal J, chroma and hue give equal J*, a* and b*.
     */
    private static CamColor fromJch(
            float jstar, float cstar, float hue, ColorAppearanceModel colorAppearanceModel) {
        final double j = jstar / 100.0;

        final float c = 4.0f / colorAppearanceModel.getC()
                * (float) Math.sqrt(j) * (colorAppearanceModel.getAw() + 4.0f)
                * colorAppearanceModel.getFlRoot();
        final float m = cstar * colorAppearanceModel.getFlRoot();
        final float s =
                50.0f
                        * (float)
                        Math.sqrt(
                                (cstar / (float) Math.sqrt(j) * colorAppearanceModel.getC())
                                        / (colorAppearanceModel.getAw() + 4.0f));

        final float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        final double hueRadians = (float) Math.PI * hue / 180.0f;
        final float astar = mstar * (float) Math.cos(hueRadians);
        final float bstar = mstar * (float) Math.sin(hueRadians);

        return new CamColor(hue, cstar, jstar, c, m, s, 1.7f * jstar / (0.007f * jstar + 1.0f), astar, bstar);
    }

    static int solveToInt(float hueDegrees, float chroma, float lstar) {
        return solveToIntWith(hueDegrees, chroma, lstar, ColorAppearanceModel.DEFAULT);
    }

    static int solveToIntWith(float hueDegrees,
                              float chroma,
                              float lStar,
                              ColorAppearanceModel colorAppearanceModel) {

        // Shortcut: a chroma below 1, or an L* that rounds to 0 or 100 (for example 99.6), skips
        // the search and returns CamUtils.intFromLstar(lStar).
        if (chroma < 1.0 || Math.round(lStar) <= 0.0 || Math.round(lStar) >= 100.0) {
            return CamUtils.intFromLstar(lStar);
        }

        // Hue is clamped, not wrapped: -10 becomes 0 and 400 becomes 360.
        hueDegrees = hueDegrees < 0 ? 0 : Math.min(360, hueDegrees);

        // Bisection over chroma in [0, requested]. Chroma is at least 1 here, so the loop body
        // runs at least once.
        float high = chroma;
        float mid = chroma;
        float low = 0f;
        boolean isFirstLoop = true;

        CamColor answer = null;

        // Stops once the interval is narrower than 0.4. Starting from chroma 48 that takes seven
        // halvings, since 48/2^7 = 0.375.
        while (Math.abs(low - high) >= 0.4f) {

            final CamColor possibleAnswer = solveLightnessColor(hueDegrees, mid, lStar);
            // The full requested chroma is tried first and returned as soon as it exists.
            // Otherwise the bisection starts at half the chroma without moving either bound.
            if (isFirstLoop) {
                if (possibleAnswer != null) {
                    return possibleAnswer.toInt(colorAppearanceModel);
                } else {
                    isFirstLoop = false;
                    mid = low + (high - low) / 2.0f;
                    continue;
                }
            }

            // A chroma with no match lowers the upper bound. A match is kept and raises the lower
            // bound, so the result is the highest matching chroma found.
            if (possibleAnswer == null) {
                high = mid;
            } else {
                answer = possibleAnswer;
                low = mid;
            }
            mid = low + (high - low) / 2.0f;
        }

        // When no chroma matched, falls back to the same L*-only color as the shortcut.
        return answer == null ? CamUtils.intFromLstar(lStar) : answer.toInt(colorAppearanceModel);
    }

    /**
     * Euclidean distance in J*, a*, b*, compressed as 1.41 · d^0.63, so d = 0 gives 0 and d = 1
     * gives 1.41.
     */
    float distance(CamColor other) {
        final float dJ = jstar() - other.jstar();
        final float dA = astar() - other.astar();
        final float dB = bstar() - other.bstar();
        final double dEPrime = Math.sqrt(dJ * dJ + dA * dA + dB * dB);
        return (float) (Math.pow(dEPrime, 0.63) * 1.41);
    }

    float astar() {
        return astar;
    }

    float bstar() {
        return bstar;
    }

    float chroma() {
        return chroma;
    }

    float hue() {
        return hue;
    }

    float lightness() {
        return lightness;
    }

    float jstar() {
        return jstar;
    }

    int toInt(ColorAppearanceModel c) {
        // Inverse model. Zero chroma or zero lightness gives alpha 0, which avoids dividing by
        // sqrt(0) when J = 0 and leads to t = 0 and a = b = 0, an achromatic result.
        final float alpha =
                chroma() != 0f && lightness() != 0f
                        ? chroma() / (float) Math.sqrt(lightness() / 100.0)
                        : 0f;
        // Solves the forward relation alpha = (1.64 - 0.29^n)^0.73 · t^0.9 for t.
        final float t =
                (float)
                        Math.pow(
                                alpha
                                        / Math.pow(
                                        1.64 - Math.pow(0.29, c.getBackgroundYToWhitePointY()),
                                        0.73),
                                1.0 / 0.9);

        final float hRad = hue() * (float) Math.PI / 180.0f;

        final float eHue =
                0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // Recovers the achromatic response from J = 100 · (A/Aw)^(c·z); p2 then divides out Nbb.
        final float ac =
                c.getAw()
                        * (float)
                        Math.pow(lightness() / 100.0, 1.0 / c.getC() / c.getZ());
        final float p1 = eHue * (50000 / 13f) * c.getNc() * c.getNcb();
        final float p2 = (ac / c.getNbb());

        final float h = (float) Math.sin(hRad);
        final float gamma = (float) Math.cos(hRad);

        // Finds the opponent a and b whose magnitude matches t at this hue. The 1403 matrix then
        // rebuilds the three compressed responses from p2, a and b.
        final float scale =
                (23 * (p2 + 0.305f) * t)
                        / (23 * p1 + 11 * t * gamma + 108 * t * h);
        final float a = gamma * scale;
        final float b = scale * h;
        final float rA = (460 * p2 + 451 * a + 288 * b) / 1403;
        final float gA = (460 * p2 - 891 * a - 261 * b) / 1403;
        final float bA = (460 * p2 - 220 * a - 6300 * b) / 1403;

        // Undoes response = 400 · f/(f + 27.13) through f = 27.13·|r|/(400 - |r|); Math.max sets
        // the base to 0 when |r| exceeds 400 and the ratio turns negative. The base is then raised
        // to 1/0.42, scaled by 100/getBlackBase() and given back its sign.
        final float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        final float rC =
                Math.signum(rA) * (100f / c.getBlackBase()) * (float)
                        (Math.pow(rCBase, 1.0 / 0.42));

        final float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        final float gC =
                Math.signum(gA) * (100f / c.getBlackBase()) * (float)
                        (Math.pow(gCBase, 1.0 / 0.42));

        final float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        final float bC =
                Math.signum(bA) * (100f / c.getBlackBase()) * (float)
                        (Math.pow(bCBase, 1.0 / 0.42));

        // Dividing by the model's channel scale and applying RGB_TO_XYZ reverses the first steps
        // of fromIntWithConditions.
        final float rF = rC / c.getRgbScale()[0];
        final float gF = gC / c.getRgbScale()[1];
        final float bF = bC / c.getRgbScale()[2];

        final float[][] matrix = CamUtils.RGB_TO_XYZ;
        final float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
        final float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
        final float z = matrix[2][0] * rF + matrix[2][1] * gF + matrix[2][2] * bF;

        return ColorUtils.intFromXyz(x, y, z);
    }

    int toIntDefault() {
        return toInt(ColorAppearanceModel.DEFAULT);
    }
}
