package unnamed

/**
 * ConversationType converter with Unknown given as the fallback value.
 */
class SafeEnumAdapter : EnumConverter<ConversationType>(ConversationType.values(), ConversationType.Unknown)
