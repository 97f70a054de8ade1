package com.twitter.settings.autotranslation.languages

import unnamed.ActivityBase

/**
 * Activity listing the languages the user can select to be excluded
 * from auto-translation.
 */
class AutoTranslationExcludeLanguagesSettingsActivity : ActivityBase()
