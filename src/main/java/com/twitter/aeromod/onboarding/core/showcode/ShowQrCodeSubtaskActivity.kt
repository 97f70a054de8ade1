package com.twitter.aeromod.onboarding.core.showcode

import unnamed.ActivityBase

/**
 * Class for the show QR code subtask activity.
 */
class ShowQrCodeSubtaskActivity : ActivityBase()
