package unnamed

/**
 * Класс, содержащий данные для запроса автоподставления (typeahead) в рамках сообщества.
 *
 * @property communityRestId Идентификатор сообщества, в котором выполняется поиск.
 * @property prefix Префикс для автоподставления.
 */
public data class TypeaheadRequestData(
    public val communityRestId: String,
    public val prefix: String
)
