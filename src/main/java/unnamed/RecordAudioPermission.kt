package unnamed

import android.Manifest

/** Permissions needed for recording audio */
val recordAudioPermissions: Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)
