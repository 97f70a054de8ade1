/*
 * Supplies the settings holder for the onboarding likes-start prompt. It is keyed by the prompt's
 * view model class and paired with a base view binder spec named after the prompt, in the view
 * binder scope.
 */
package unnamed

import com.twitter.likes.likesstart.ui.OnboardingLikesStartPromptViewModel

interface OnboardingLikesStartPromptProvider {
    fun provideConfig(): AuthSettingsHolder {
        return AuthSettingsHolder(
            viewModelKey = ViewModelKey(OnboardingLikesStartPromptViewModel::class.java, ""),
            viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec("OnboardingLikesStartPrompt"),
            scopeInstance = ComponentIds.ViewBinderScopeInstance
        )
    }
}
