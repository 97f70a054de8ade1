package unnamed

enum class ComparisonOperator {
    EQUALS,
    NOT_EQUALS,
    LESS_THAN,
    LESS_THAN_OR_EQUAL_TO,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL_TO;

    companion object {
        /**
         * A getter, so every read calls mapOf again. Keep a local reference for repeated
         * lookups.
         */
        val operatorsBySymbol: Map<String, ComparisonOperator>
            get() = mapOf(
                pairOf("=", EQUALS),
                pairOf("!=", NOT_EQUALS),
                pairOf("<", LESS_THAN),
                pairOf("<=", LESS_THAN_OR_EQUAL_TO),
                pairOf(">", GREATER_THAN),
                pairOf(">=", GREATER_THAN_OR_EQUAL_TO)
            )
    }
}
