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
                Pair("=", EQUALS),
                Pair("!=", NOT_EQUALS),
                Pair("<", LESS_THAN),
                Pair("<=", LESS_THAN_OR_EQUAL_TO),
                Pair(">", GREATER_THAN),
                Pair(">=", GREATER_THAN_OR_EQUAL_TO)
            )
    }
}
