/*
 * A sliding sheet that lets the user search for and check users and channels, then reports the
 * checked entries to a SelectionListener. bind must run first, because it supplies the list
 * controller and the channel repository and builds the adapter. Row clicks, select-all taps and
 * invite taps from that adapter all come back to this view. Each toggle updates the adapter's
 * selection, and then refreshCheckedState redraws the rows and the done button's count.
 * animateShow and animateHide slide the view by the screen height while listener callbacks keep
 * the animating and showing flags; done reports the checked entries, and close reports an empty,
 * canceled result.
 */
package tv.periscope.android.ui.user;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.periscope.android.api.PsUser;

import unnamed.DrawableIds4;
import unnamed.Channel;
import unnamed.ChannelFilter;
import unnamed.ChannelIdItem;
import unnamed.ChannelMembership;
import unnamed.ChannelsRepository;
import unnamed.DisplayUtils;
import unnamed.ImageUrlLoader;
import unnamed.InviteListener;
import unnamed.Interpolators;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds19;
import unnamed.ParticipantManager;
import unnamed.SimpleAnimatorListener;
import unnamed.StringRes2;
import unnamed.UserIdItem;
import unnamed.UserItem;
import unnamed.UserItemListener;
import unnamed.UserListController;
import unnamed.UserListType;
import unnamed.ViewIds3;

public class UserPickerSheet extends RelativeLayout implements View.OnClickListener, UserItemListener, UserPickerAdapter.SelectAllListener,
        InviteViewHolder.InviteClickListener {

  /**
   * Shared empty list, returned when nothing is checked and sent on cancel.
   */
  private static final ArrayList<UserItem> EMPTY_ITEMS = new ArrayList<>();
  private UserListController filterController;
  private UserPickerAdapter adapter;
  private RecyclerView recyclerView;

  private int singleCountStringRes;
  private int pluralCountStringRes;
  /**
   * Set from the checked count each time the sheet is shown; it picks the plural count text and
   * decides whether closing asks to discard.
   */
  private boolean hasSelection;
  /**
   * Zero or less means there is no limit.
   */
  private int maxSelectable;
  /**
   * A discard prompt is shown only when this is non-zero.
   */
  private int discardMessageRes;
  private String channelId;

  private SelectionListener selectionListener;
  private TextView titleView;
  private TextView subtitleView;
  private EditText searchEditText;
  private TextView doneButton;
  private ImageView searchIcon;
  private ImageView closeButton;
  private InviteListener channelChangeListener;

  private SimpleAnimatorListener showAnimatorListener;
  private SimpleAnimatorListener hideAnimatorListener;
  private int screenHeight;
  private boolean animating;
  private boolean showing;
  private ChannelsRepository sessionProvider;

  public UserPickerSheet(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  private void setupSearchListener() {
    // Every edit reruns the adapter's filter with the current text.
    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
      }

      @Override
      public void afterTextChanged(Editable s) {
        adapter.getFilter().filter(s.toString());
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
      }
    });
  }

  private void enterSearchMode() {
    titleView.setVisibility(GONE);
    subtitleView.setVisibility(GONE);

    searchEditText.setVisibility(VISIBLE);
    // Clearing the text fires the watcher with an empty query, which also clears any filter.
    searchEditText.setText("");
    searchEditText.requestFocus();

    closeButton.setImageResource(DrawableIds4.search_mode_close_icon);
    searchIcon.setImageResource(DrawableIds4.close_icon);

    KeyboardUtils.showKeyboard(searchEditText);
  }

  private void updateCountText(int itemCount) {
    // A count of zero hides the done button; otherwise its text shows the count, so 3 checked
    // people fill the chosen string with 3.
    if (itemCount == 0) {
      doneButton.setVisibility(GONE);
    } else {
      doneButton.setVisibility(VISIBLE);
      if (hasSelection) {
        doneButton.setText(getContext().getString(pluralCountStringRes, itemCount));
      } else {
        doneButton.setText(getContext().getString(singleCountStringRes, itemCount));
      }
    }
  }

  private void refreshCheckedState() {
    // Rebinds every row so the check marks and the select-all box match the selection.
    adapter.notifyDataSetChanged();
    updateCountText(getCheckedUserItemsCount());
    KeyboardUtils.hideKeyboard(searchEditText);
  }

  private ArrayList<UserItem> getCheckedUserItems() {
    // Returns a copy, so the caller's list does not change with later toggles.
    if (adapter.getItems().isEmpty()) {
      return EMPTY_ITEMS;
    } else {
      return new ArrayList<>(adapter.getItems());
    }
  }

  private int getCheckedUserItemsCount() {
    // Counts people rather than entries: each checked user counts once, and the checked channels
    // add the repository's member count for them, less one per channel. For example, 2 users and
    // channels reported at 5 members give 2 + 5 - 1 = 6.
    List<String> userIds = new ArrayList<>();
    List<String> channelIds = new ArrayList<>();
    for (UserItem userItem : adapter.getItems()) {
      switch (userItem.type()) {
        case UserId:
          userIds.add(((UserIdItem) userItem).getUserId());
          break;
        case ChannelId:
          channelIds.add(((ChannelIdItem) userItem).getChannelId());
          break;
      }
    }
    return userIds.size() + sessionProvider.getMemberCount(channelIds) - channelIds.size();
  }

  private void toggleItem(UserItem item) {
    // Converts the entry to the same id wrapper the adapter's tracker stores, so contains works
    // whichever object was clicked.
    if (item.type() == UserItem.Type.User) {
      item = UserIdItem.create(((PsUser) item).id);
    } else if (item.type() == UserItem.Type.Channel) {
      item = ChannelIdItem.create(((Channel) item).getChannelId(), null);
    }

    if (adapter.getItems().contains(item)) {
      adapter.removeAll(Collections.singletonList(item));
    } else if (maxSelectable <= 0 || adapter.getItems().size() < maxSelectable) {
      adapter.add(item);
    }
    refreshCheckedState();
  }

  private void confirmSelection() {
    // Clears the selection before reporting, so the listener gets an empty, canceled result rather
    // than what was checked.
    clearSelection();
    if (selectionListener != null) {
      selectionListener.onUsersSelected(EMPTY_ITEMS, false, true);
    }

    animateHide();
  }

  private void showDiscardDialog() {
    // Confirming discards through confirmSelection; the negative button only closes the dialog.
    new AlertDialog.Builder(getContext())
        .setMessage(getContext().getString(discardMessageRes))
        .setNegativeButton(StringRes2.dialog_negative, null)
        .setPositiveButton(StringRes2.dialog_positive, this::onDiscardConfirmed)
        .u();
  }

  private void exitSearchMode() {
    titleView.setVisibility(VISIBLE);
    subtitleView.setVisibility(VISIBLE);

    searchEditText.setVisibility(GONE);
    searchEditText.setText("");
    searchEditText.clearFocus();

    closeButton.setImageResource(DrawableIds4.close_icon);
    searchIcon.setImageResource(DrawableIds4.search_icon);

    KeyboardUtils.hideKeyboard(searchEditText);
  }

  private void animateHide() {
    // Ignored while any show or hide animation is running, so a hide requested during the slide-in
    // is dropped.
    if (animating) {
      return;
    }
    // Slides down from the resting place by one screen height; hideAnimatorListener hides the view
    // when the slide ends.
    ObjectAnimator translation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0, screenHeight);
    translation.setInterpolator(Interpolators.getHideInterpolator(getContext()));
    translation.addListener(hideAnimatorListener);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(translation);
    animatorSet.start();
  }

  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(LayoutIds19.user_picker_sheet, this, true);
    titleView = (TextView) findViewById(ViewIds3.title);
    subtitleView = (TextView) findViewById(ViewIds3.subtitle);
    searchEditText = (EditText) findViewById(ViewIds3.search_input);
    recyclerView = (RecyclerView) findViewById(ViewIds3.user_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    searchIcon = (ImageView) findViewById(ViewIds3.search_button);
    searchIcon.setOnClickListener(this);
    closeButton = (ImageView) findViewById(ViewIds3.close_button);
    closeButton.setOnClickListener(this);
    doneButton = (TextView) findViewById(ViewIds3.done_button);
    doneButton.setOnClickListener(this);
    // Used as the off-screen distance for both slide animations.
    screenHeight = DisplayUtils.getScreenSize(getContext()).y;
    // Makes the view visible when the slide-in starts and marks it as showing; animating stays
    // true until the end, so other show or hide calls are ignored.
    showAnimatorListener = new SimpleAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        KeyboardUtils.hideKeyboard(searchEditText);
        setVisibility(VISIBLE);
        animating = true;
        showing = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animating = false;
      }
    };

    hideAnimatorListener = new SimpleAnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        animating = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animating = false;
        showing = false;
        setVisibility(GONE);
      }
    };

    // Starts hidden until animateShow runs.
    setVisibility(GONE);
    // Routes taps on the sheet itself to onClick.
    super.setOnClickListener(this);
  }

  private boolean isCurrentChannel() {
    boolean current = false;
    // True only when a channel id is set, the repository is bound, and the repository's current
    // channel has that id.
    if (channelId != null && sessionProvider != null) {
      ChannelMembership currentChannel = sessionProvider.getCurrentChannel();
      if (currentChannel != null && currentChannel.getChannel().getChannelId().equals(channelId)) {
        current = true;
      }
    }
    return current;
  }

  public UserPickerSheet setSubtitle(int subtitle) {
    subtitleView.setText(subtitle);
    return this;
  }

  public UserPickerSheet setCountString(int countString) {
    // Uses the same string for both single and plural counts.
    return setCountStrings(countString, countString);
  }

  public UserPickerSheet setCountStrings(int singleCountString, int pluralCountString) {
    this.singleCountStringRes = singleCountString;
    this.pluralCountStringRes = pluralCountString;
    return this;
  }

  public UserPickerSheet setSelectionListener(SelectionListener selectionListener) {
    this.selectionListener = selectionListener;
    return this;
  }

  private void onDiscardConfirmed(DialogInterface dialogInterface, int i) {
    confirmSelection();
  }

  private boolean isSearchMode() {
    return searchEditText.getVisibility() == VISIBLE;
  }

  public UserPickerSheet setSelectionEnabled(boolean selectionEnabled) {
    // Has an effect only after bind; the sheet then also listens to the select-all row.
    if (filterController != null) {
      filterController.setSelectAllEnabled(selectionEnabled);
      if (adapter != null) {
        adapter.setSelectAllListener(this);
      }
    }
    return this;
  }

  public UserPickerSheet setTitle(int title) {
    titleView.setText(title);
    return this;
  }

  public UserPickerSheet setListSource(UserListType listType) {
    if (filterController != null) {
      filterController.setListType(listType);
    }
    return this;
  }

  public void animateShow() {
    // Ignored while any animation is running.
    if (animating) {
      return;
    }

    ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, screenHeight, 0);
    animator.setInterpolator(Interpolators.getShowInterpolator(getContext()));
    animator.addListener(showAnimatorListener);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(animator);
    animatorSet.start();

    // The count is taken when the sheet is shown, so hasSelection reflects entries that were
    // checked before opening.
    int itemCount = getCheckedUserItemsCount();
    hasSelection = itemCount > 0;
    updateCountText(itemCount);
  }

  @Override
  public void onItemClick(int position, View view, UserItem itemInfo) {
    onCheckClick(position, view, itemInfo);
  }

  @Override
  public void onSelectAllChanged(boolean checked) {
    if (checked) {
      adapter.selectAll();
    } else {
      adapter.clear();
    }
    refreshCheckedState();
  }

  @Override
  public void onInviteClick() {
    if (channelChangeListener != null) {
      // Passes null when the picker's channel is the current one, otherwise the picker's channel
      // id.
      channelChangeListener.onInvite(isCurrentChannel() ? null : channelId);
    }
  }

  @Override
  public void onCheckClick(int position, View view, UserItem itemInfo) {
    toggleItem(itemInfo);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Keeps parent views from taking over touch gestures inside the sheet, so list scrolling stays
    // here.
    getParent().requestDisallowInterceptTouchEvent(true);
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onCheckedChanged(int position, boolean checked, UserItem item) {
    toggleItem(item);
  }

  /**
   * Also leaves search mode, which empties the query and so removes any filter.
   */
  public void clearSelection() {
    adapter.clear();
    refreshCheckedState();
    exitSearchMode();
  }

  public void requestClose() {
    // Asks before discarding only when something was checked at show time and a discard message is
    // set.
    if (hasSelection && discardMessageRes != 0) {
      showDiscardDialog();
    } else {
      confirmSelection();
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == ViewIds3.close_button) {
      // In search mode, close only leaves search; otherwise it closes the sheet.
      if (isSearchMode()) {
        exitSearchMode();
      } else {
        requestClose();
      }
    } else if (id == ViewIds3.done_button) {
      if (selectionListener != null) {
        ArrayList<UserItem> checkedItems = getCheckedUserItems();
        // checkedAll compares the number of checked entries with the adapter's current row count.
        boolean checkedAll = checkedItems.size() == adapter.getItemCount();
        selectionListener.onUsersSelected(checkedItems, checkedAll, false);
      }
      animateHide();
    } else if (id == ViewIds3.search_button) {
      if (isSearchMode()) {
        exitSearchMode();
      } else {
        enterSearchMode();
      }
    }
  }

  public void bind(UserListController filterController, ParticipantManager participantManager, ChannelsRepository sessionProvider, ImageUrlLoader imageUrlLoader) {
    this.filterController = filterController;
    this.sessionProvider = sessionProvider;

    // This sheet serves as both the adapter's item listener and its invite listener.
    adapter = new UserPickerAdapter(getContext(), this.filterController, this, this, participantManager, imageUrlLoader);
    recyclerView.setAdapter(adapter);
    setupSearchListener();
  }

  public void refresh() {
    // Lets the controller rebuild its list before the adapter rebinds.
    filterController.refresh();
    adapter.notifyDataSetChanged();
  }

  public UserPickerSheet setMaxSelectable(int maxSelectable) {
    this.maxSelectable = maxSelectable;
    return this;
  }

  public boolean isShowing() {
    return showing;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
    // Before bind the id is only stored; after bind the adapter gets it unless it is the current
    // channel.
    if (sessionProvider == null) {
      return;
    }
    if (adapter != null) {
      if (!isCurrentChannel()) {
        adapter.setChannelId(this.channelId);
      }
    }
  }

  public UserPickerSheet setChannelVisibility(ChannelFilter channelVisibility) {
    if (filterController != null) {
      filterController.setChannelFilter(channelVisibility);
    }
    return this;
  }

  public void setFilterOutList(List<String> userIds) {
    // Turns the ids into the wrapper form, so they can be unchecked and then excluded by the
    // controller before the list is refreshed.
    List<UserItem> filterOutList = new ArrayList<>(userIds.size());
    for (String userId : userIds) {
      filterOutList.add(UserIdItem.create(userId));
    }
    adapter.removeAll(filterOutList);
    filterController.setFilterOutList(filterOutList);
    refresh();
  }

  /**
   * Receives the result when the sheet closes, through done, close or a confirmed discard.
   */
  public interface SelectionListener {

    /**
     * @param selectedUserItems user items selected
     * @param checkedAll        whether every item is checked
     * @param canceled          whether the selection was discarded
     */
    void onUsersSelected(ArrayList<UserItem> selectedUserItems,
        boolean checkedAll, boolean canceled);

  }
}
