package unnamed

class SpringSimulation(finalPosition: Float) {

    // Parameters to define the spring. A higher dampingRatio results in a lower bounce. A
    // higher stiffness results in a higher speed towards the final spring position.
    var finalPosition: Float = finalPosition
    /**
     * The default of 1 takes the critically damped path; any change forces the coefficients to be
     * recomputed.
     */
    var dampingRatio = 1f
        set(value) {
            if (value < 0) {
                throw IllegalArgumentException("Damping ratio must be non-negative")
            }
            initialized = false
            field = value
        }
    /**
     * Kept as naturalFrequency, and stiffness is its square, so the default sqrt(50) reads back as
     * 50.
     */
    var stiffness
        get() = (naturalFrequency * naturalFrequency).toFloat()
        set(value) {
            if (value <= 0) {
                throw IllegalArgumentException("Spring stiffness constant must be positive.")
            }
            initialized = false
            naturalFrequency = Math.sqrt(value.toDouble())
        }

    private var naturalFrequency = Math.sqrt(50.0)

    private var initialized = false

    // Pre-calculate the coefficients used the differential equations to determine the object
    // movement.
    private var root1 = 0.0
    private var root2 = 0.0
    private var dampedAngularFrequency = 0.0

    private fun ensureCoefficients() {
        if (initialized) return

        // The unset position is a sentinel value, and no coefficients can be computed without a
        // real target.
        if (finalPosition == SpringMotion.unsetPosition()) {
            throw IllegalStateException("Error: Final position of the spring must be set " +
                "before the animation starts")
        }
        // Squared in double to keep precision for the square roots below.
        val dampingRatioSquared = dampingRatio.toDouble() * dampingRatio

        // r = -ζω0±ω0 * sqrt(ζ^2 - 1)
        if (dampingRatio > 1) {
            // For over-damping
            root1 = -dampingRatio * naturalFrequency +
                naturalFrequency * Math.sqrt(dampingRatioSquared - 1)
            root2 = -dampingRatio * naturalFrequency -
                naturalFrequency * Math.sqrt(dampingRatioSquared - 1)
        } else if (dampingRatio >= 0f && dampingRatio < 1f) {
            // A ratio of exactly 1 needs no precomputed values, so nothing is set for it.
            dampedAngularFrequency = naturalFrequency *
                Math.sqrt(1 - dampingRatioSquared)
        }

        initialized = true
    }

    /**
     * Updates the state of the spring for one frame.
     *
     * @param lastDisplacement displacement of the spring at last frame.
     * @param lastVelocity velocity of the spring at last frame.
     * @param timeElapsed time elapsed since last animation frame.
     *
     * @return the new displacement and velocity packed into a [Long].
     */
    fun updateState(
        lastDisplacement: Float,
        lastVelocity: Float,
        timeElapsed: Long
    ): Long {
        ensureCoefficients()
        // timeElapsed is in milliseconds, so 16 ms gives a deltaT of 0.016 s.
        val deltaT = timeElapsed / 1000.0
        // Solves around the target, so finalPosition is added back before returning.
        val x0 = lastDisplacement - finalPosition
        var dx: Double
        var velocity: Double
        when {
            dampingRatio > 1 -> {
                // For over damping
                // x = c1 * e^(r1 * t) + c2 * e^(r2 * t)
                // c1 =  x0 - (r1x0 - v0) / (r1 - r2)
                // c2 =  (r1x0 - v0) / (r1 - r2)
                val coeffX = x0 - (root2 * x0 - lastVelocity) / (root2 - root1)
                val coeffY = (root2 * x0 - lastVelocity) / (root2 - root1)
                dx = coeffX * Math.exp(root2 * deltaT) + coeffY * Math.exp(root1 * deltaT)
                velocity = coeffX * root2 * Math.exp(root2 * deltaT) + coeffY * root1 * Math
                    .exp(root1 * deltaT)
            }
            // Exact float comparison: only a ratio of exactly 1 takes this path.
            dampingRatio == 1f -> {
                // Critically damped
                // x = (c1 + c2*t) * e^(-ω0*t)
                // c1 = x0
                // c2 = v0 + ω0 * x0
                val coeffY = x0
                val coeffX = lastVelocity + naturalFrequency * x0
                val powER = Math.exp(-naturalFrequency * deltaT)
                dx = (coeffX * deltaT + coeffY) * powER
                // The derivative of (c2*t + c1)e^(-ω0t) is -ω0 times the displacement plus
                // c2*e^(-ω0t).
                velocity = dx * -naturalFrequency + powER * coeffX
            }
            else -> {
                // Underdamped
                // To avoid duplicate calculation in the exponent.
                val powER = Math.exp(-dampingRatio * naturalFrequency * deltaT)
                val sinValue = Math.sin(dampedAngularFrequency * deltaT)
                val cosValue = Math.cos(dampedAngularFrequency * deltaT)
                val coeffX = x0
                val coeffY = (1 / dampedAngularFrequency) * (
                    dampingRatio * naturalFrequency * x0 + lastVelocity)
                dx = powER * (coeffX * cosValue + coeffY * sinValue)
                velocity = -naturalFrequency * dx * dampingRatio + powER * (
                    -coeffX * dampedAngularFrequency * sinValue + coeffY * dampedAngularFrequency *
                        cosValue)
            }
        }

        dx += finalPosition
        // Position and velocity come back packed together in one Long built by SpringMotion.pack.
        return SpringMotion.pack(dx.toFloat(), velocity.toFloat())
    }

}
