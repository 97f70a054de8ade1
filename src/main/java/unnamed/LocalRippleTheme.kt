/*
 * Holds a default ripple-theme provider built from ThemeDefaults and three preset RippleAlpha
 * sets, one per inset size.
 */
package unnamed

public val defaultProvider: StateFactory2<RippleTheme> = createStateFromFactory { ThemeDefaults }

public val smallInsets: RippleAlpha = RippleAlpha(0.08f, 0.12f, 0.04f, 0.1f)

/**
 * Differs from smallInsets only in its last value.
 */
public val mediumInsets: RippleAlpha = RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f)

public val largeInsets: RippleAlpha = RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
