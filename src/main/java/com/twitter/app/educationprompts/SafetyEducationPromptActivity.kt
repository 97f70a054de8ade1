/*
 * An activity that adds nothing of its own to ActivityBase.
 */
package com.twitter.app.educationprompts

import unnamed.ActivityBase

class SafetyEducationPromptActivity : ActivityBase()
