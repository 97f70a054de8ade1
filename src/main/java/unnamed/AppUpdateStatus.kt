package unnamed

/**
 * Represents the states in an app update workflow.
 */
enum class AppUpdateStatus { IN_APP_NOT_SUPPORTED, AVAILABLE, NOT_AVAILABLE, IN_PROGRESS, CANCELED, FAILED, UPDATED, OTHER }
