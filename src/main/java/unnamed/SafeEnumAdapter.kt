package unnamed

/**
 * AdaptedEnum converter with Unknown given as the fallback value.
 */
class SafeEnumAdapter : FallbackEnumConverter<AdaptedEnum>(AdaptedEnum.values(), AdaptedEnum.Unknown)
