/*
 * View contract a presenter drives: adding users, clearing, refreshing, showing broadcast info and
 * star count, or showing an empty state.
 */
package unnamed;

import tv.periscope.android.api.PsUser;

public interface PresenterView extends BaseView {
  void addUser(PsUser user);
  
  void clear();
  
  String getCurrentUserId();
  
  void hideControls();
  
  void refresh();
  
  void setBroadcastInfo(StringPair2 broadcastInfo);
  
  void setStars(long stars);
  
  void showEmptyState();
}
