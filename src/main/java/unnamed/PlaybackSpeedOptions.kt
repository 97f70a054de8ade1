package unnamed

/** The playback speeds that the video settings dialog offers: [PlaybackSpeed2], under the dialog's name for it. */
typealias PlaybackSpeedOptions = PlaybackSpeed2
