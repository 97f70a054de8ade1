/*
 * Joins nine shared graph and dependency interfaces with RoomPostSurveyViewGraph into one
 * interface that adds no members.
 */
package unnamed;

import com.twitter.rooms.ui.utils.survey.di.RoomPostSurveyViewGraph;

public interface RoomPostSurveyViewBindings extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, RoomPostSurveyViewGraph {
}
