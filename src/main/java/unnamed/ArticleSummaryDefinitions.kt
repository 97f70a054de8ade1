/*
 * Builds the binding that ties the article summary view model, keyed with an empty string, to its
 * view binder spec and scope.
 */
package unnamed

import com.twitter.longform.articles.implementation.ArticleSummaryViewModel

interface ArticleSummaryDefinitions {
    fun articleSummaryBinding(): AuthSettingsHolder {
        val scope = ComponentIds.ViewBinderScopeInstance
        return AuthSettingsHolder(
            ViewModelKey(ArticleSummaryViewModel::class.java, ""),
            ViewBinderSpec.BaseViewBinderSpec("ArticleSummary"),
            scope
        )
    }
}
