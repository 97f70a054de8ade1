package unnamed

/**
 * One option of a Space's post survey, as the survey state lists the shown and selected ones; declares no members, as no caller reads one.
 */
interface SurveyOption
