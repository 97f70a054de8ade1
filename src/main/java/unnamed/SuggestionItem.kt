/*
 * Wraps suggestions into list items that carry selection and enabled flags. create picks the item
 * type from the suggestion's runtime type, so user and group suggestions become data-class items
 * while NoSuggestion maps to the single EmptyItem object.
 */
package unnamed

sealed class SuggestionItem private constructor(open val suggestion: Suggestion,
                                                 private val isSelected: Boolean,
                                                 private val isEnabled: Boolean) {

    companion object{
        /**
         * The isSelected and isEnabled arguments are ignored for NoSuggestion; EmptyItem is always
         * unselected and enabled.
         */
        fun create(suggestion: Suggestion, isSelected: Boolean, isEnabled:Boolean): SuggestionItem {
            return when (suggestion) {
                is DMGroupSuggestion -> {
                    GroupItem(suggestion, isSelected, isEnabled)
                }
                is UserSuggestion -> {
                    UserItem(suggestion, isSelected,isEnabled)
                }
                NoSuggestion -> {
                    EmptyItem
                }
            }
        }
    }



    data class UserItem(override val suggestion: UserSuggestion,
                        val isSelected: Boolean,
                        val isEnabled:Boolean) : SuggestionItem(suggestion, isSelected, isEnabled) {
        /**
         * Prints as User(...) rather than UserItem(...), the name a data class would generate.
         */
        override fun toString() = "User(suggestion=$suggestion, isSelected=$isSelected, isEnabled=$isEnabled)"
    }
    data class GroupItem(override val suggestion: DMGroupSuggestion,
                         val isSelected: Boolean,
                         val isEnabled:Boolean) : SuggestionItem(suggestion, isSelected, isEnabled) {
        override fun toString() = "Group(suggestion=$suggestion, isSelected=$isSelected, isEnabled=$isEnabled)"
    }
    object EmptyItem : SuggestionItem(NoSuggestion, false, true)
}
