/*
 * Shows users, channels, non-selectable users, dividers, a select-all row and an invite row in one
 * RecyclerView, and keeps the set of checked entries. Each entry's kind maps to a view type
 * number. That number picks the holder built in onCreateViewHolder and the binder used in
 * onBindViewHolder, and kinds not handled here fall back to the base adapter. Selection lives in a
 * tracker that stores user and channel id wrappers rather than the entries themselves, and the
 * user and channel binders look up those wrappers to draw the check state. A text filter swaps in
 * a narrowed list, and getItem and getItemCount read from that list while it is set.
 */
package tv.periscope.android.ui.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tv.periscope.android.api.PsUser;
import tv.periscope.android.view.PsCheckButton;

import unnamed.BaseSelectionTracker;
import unnamed.Channel;
import unnamed.ChannelBinder;
import unnamed.ChannelIdItem;
import unnamed.CollectionUtils;
import unnamed.ImageUrlLoader;
import unnamed.InviteBinder;
import unnamed.ItemCheckViewHolder;
import unnamed.ItemSink;
import unnamed.LayoutIds19;
import unnamed.LocaleUtils;
import unnamed.NonSelectableUser;
import unnamed.NonSelectableUserBinder;
import unnamed.ParticipantManager;
import unnamed.UserBinder;
import unnamed.UserIdItem;
import unnamed.UserItem;
import unnamed.UserItemListener;
import unnamed.UserListAdapter2;
import unnamed.UserListController;
import unnamed.UserTypeLabelBinder;
import unnamed.UserViewHolder;
import unnamed.UserViewHolder3;
import unnamed.ViewIds3;

public class UserPickerAdapter extends UserListAdapter2<UserViewHolder3, UserBinder> implements Filterable,
    ItemSink<UserItem> {

  /**
   * Tracks checked entries; every ItemSink call on this adapter is forwarded here, so the adapter
   * and the tracker share one selection.
   */
  private final ItemSink<UserItem> selectionManager;
  private final UserItemListener itemListener;
  private final UserBinder userSelector;
  private final ChannelBinder channelBinder;
  private final InviteBinder inviteBinder;
  private final NonSelectableUserBinder nonSelectableBinder;
  private final InviteViewHolder.InviteClickListener inviteClickListener;
  /**
   * Narrowed list from the last filter run; null means no filter is active and the base adapter's
   * full list is used.
   */
  private List<UserItem> filteredItems;
  /**
   * Only whether this is null is passed on, to the invite binder.
   */
  private String channelId;
  private UserFilter userFilter;
  private SelectAllListener selectAllListener;

  public UserPickerAdapter(
      Context context, UserListController filterController,
      UserItemListener itemListener,
      InviteViewHolder.InviteClickListener inviteClickListener,
      ParticipantManager participantManager,
      ImageUrlLoader imageUrlLoader) {
    super(context, filterController, null, new UserTypeLabelBinder());
    this.itemListener = itemListener;
    this.inviteClickListener = inviteClickListener;

    // The tracker reads counts and entries through this adapter, so it sees the filtered list
    // while a filter is active.
    selectionManager = new BaseSelectionTracker<UserItem>() {

      @Override
      protected int getCount() {
        return UserPickerAdapter.this.getItemCount();
      }

      @Override
      protected boolean isSelectable(int position) {
        // Only user (2) and channel (4) rows can be selected; divider, select-all, invite and
        // non-selectable rows are skipped.
        return UserPickerAdapter.this.getItemViewType(position) == 2
            || UserPickerAdapter.this.getItemViewType(position) == 4;
      }

      @Override
      protected UserItem getSelectionItem(int position) {
        // Users and channels are stored as id wrappers, so the stored form does not depend on
        // which object instance is on screen; other kinds are stored as they are.
        UserItem itemId = UserPickerAdapter.this.getItem(position);
        if (itemId.type() == UserItem.Type.User) {
          return UserIdItem.create(((PsUser) itemId).id);
        }
        if (itemId.type() == UserItem.Type.Channel) {
          return ChannelIdItem.create(((Channel) itemId).getChannelId(), null);
        }
        return itemId;
      }
    };
    userSelector = new UserBinder(participantManager, imageUrlLoader) {

      @Override
      protected boolean isSelected(PsUser user) {
        // Looks up the same wrapper form that getSelectionItem and the sheet's toggle create, so a
        // row shows as checked whichever path added it.
        return selectionManager.getItems()
            .contains(UserIdItem.create(user.id));
      }
    };
    nonSelectableBinder = new NonSelectableUserBinder(imageUrlLoader);
    channelBinder = new ChannelBinder(imageUrlLoader) {

      @Override
      public boolean isSelected(Channel channel) {
        return selectionManager.getItems()
            .contains(ChannelIdItem.create(channel.getChannelId(), null));
      }
    };
    inviteBinder = new InviteBinder();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's view type picks the binder; types not handled below go to the base adapter.
    if (holder.getItemViewType() == 4) {
      ItemCheckViewHolder viewHolder = (ItemCheckViewHolder) holder;
      final Channel channel = (Channel) getItem(position);
      channelBinder.bind(viewHolder, channel, position);
    } else if (holder.getItemViewType() == 5) {
      SelectAllViewHolder selectAllViewHolder = (SelectAllViewHolder) holder;
      // Reads the tracker's state on every bind, because tapping the row only flips the button
      // locally.
      selectAllViewHolder.checkButton.setChecked(selectionManager.isAllSelected());
    } else if (holder.getItemViewType() == 6) {
      // Passes only whether a channel id has been set.
      inviteBinder.bind((InviteViewHolder) holder, channelId != null, position);
    } else if (holder.getItemViewType() == 7) {
      nonSelectableBinder.bind((UserViewHolder) holder, (NonSelectableUser) getItem(position), position);
    } else {
      super.onBindViewHolder(holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 4) {
      View view = LayoutInflater.from(context).inflate(LayoutIds19.channel_item, parent, false);
      // Check clicks on channel rows reach itemListener, the same listener the user rows get.
      return new ItemCheckViewHolder(view, itemListener, ViewIds3.check_button);
    } else if (viewType == 5) {
      View view = LayoutInflater.from(context).inflate(LayoutIds19.select_all_item, parent, false);
      return new SelectAllViewHolder(view);
    } else if (viewType == 6) {
      View view = LayoutInflater.from(context).inflate(LayoutIds19.invite_item, parent, false);
      InviteViewHolder holder = new InviteViewHolder(view);
      // The invite listener is attached once at creation, so rebinding does not need to set it
      // again.
      holder.setClickListener(inviteClickListener);
      return holder;
    } else if (viewType == 7) {
      View view = LayoutInflater.from(context).inflate(LayoutIds19.non_selectable_user_item, parent, false);
      return new UserViewHolder(view);
    } else {
      return super.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  protected UserItem getItem(int position) {
    // Positions refer to the filtered list whenever a filter is active.
    if (filteredItems != null) {
      return filteredItems.get(position);
    } else {
      return super.getItem(position);
    }
  }

  @Override
  public UserViewHolder3 createUserViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(LayoutIds19.user_item, parent, false);
    return new UserViewHolder3(view, itemListener, ViewIds3.check_button);
  }

  @Override
  protected UserBinder getUserBinder() {
    return userSelector;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public void setSelectAllListener(SelectAllListener selectAllListener) {
    this.selectAllListener = selectAllListener;
  }

  @Override
  public int getItemCount() {
    // Must agree with getItem; while filtered, counting the full list would let positions run past
    // the end of the filtered list.
    return filteredItems != null ? filteredItems.size() : super.getItemCount();
  }

  @Override
  public void add(UserItem tuple) {
    selectionManager.add(tuple);
  }

  @Override
  public void selectAll() {
    selectionManager.selectAll();
  }

  @Override
  public void removeAll(List<UserItem> items) {
    // Drops the items from the selection and also from the filtered list.
    selectionManager.removeAll(items);
    CollectionUtils.removeAll(filteredItems, items);
  }

  @Override
  public Filter getFilter() {
    // Created on first use and reused afterwards.
    if (userFilter == null) {
      userFilter = new UserFilter();
    }
    return userFilter;
  }

  @Override
  public Collection<UserItem> getItems() {
    return selectionManager.getItems();
  }

  @Override
  public boolean isAllSelected() {
    return selectionManager.isAllSelected();
  }

  @Override
  public void clear() {
    selectionManager.clear();
  }

  @Override
  public int getItemViewType(int position) {
    // Maps each entry kind to a view type: Divider 1, User 2, Channel 4, SelectAll 5,
    // InviteFriends 6, NonSelectableUser 7, anything else 0. These numbers must stay in step with
    // isSelectable, onCreateViewHolder and onBindViewHolder.
    UserItem tuple = getItem(position);
    if (tuple.type() == UserItem.Type.Divider) {
      return 1;
    } else if (tuple.type() == UserItem.Type.User) {
      return 2;
    } else if (tuple.type() == UserItem.Type.Channel) {
      return 4;
    } else if (tuple.type() == UserItem.Type.SelectAll) {
      return 5;
    } else if (tuple.type() == UserItem.Type.InviteFriends) {
      return 6;
    } else if (tuple.type() == UserItem.Type.NonSelectableUser) {
      return 7;
    } else {
      return 0;
    }
  }

  /**
   * Told when the select-all row is tapped, with the new checked state.
   */
  public interface SelectAllListener {

    void onSelectAllChanged(boolean checked);

  }

  private class UserFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();

      // An empty query clears the filter: values stays null, which publishResults reads as a
      // request to show the full list.
      if (TextUtils.isEmpty(charSequence)) {
        results.values = null;
        results.count = getItemCount();
      } else {
        Locale locale = LocaleUtils.getLocale();
        // lowercase the filter string so we don't have to do it on each user
        String filterString = charSequence.toString().toLowerCase(locale);
        // Scans the base adapter's full list rather than the current filtered one, so both
        // narrowing and widening the query start from every entry.
        int length = UserPickerAdapter.super.getItemCount();
        List<UserItem> values = new ArrayList<>();
        UserItem item;
        for (int i = 0; i < length; i++) {
          item = UserPickerAdapter.super.getItem(i);
          // Matches are case-insensitive prefixes of the username or display name, so "jo" keeps
          // "John" but not "Ajo". Channels match on name only. Divider, select-all and invite rows
          // are never kept, so they disappear while searching.
          if (item.type() == UserItem.Type.User) {
            PsUser user = (PsUser) item;
            if (user.username().toLowerCase(locale).startsWith(filterString)
                || user.displayName.toLowerCase(locale).startsWith(filterString)) {
              values.add(user);
            }
          } else if (item.type() == UserItem.Type.NonSelectableUser) {
            NonSelectableUser nsUser = (NonSelectableUser) item;
            PsUser user = nsUser.user;
            if (user.username().toLowerCase(locale).startsWith(filterString)
                || user.displayName.toLowerCase(locale).startsWith(filterString)) {
              // The wrapper is kept rather than the inner user, so the row still renders as
              // non-selectable.
              values.add(item);
            }
          } else if (item.type() == UserItem.Type.Channel) {
            Channel channel = (Channel) item;
            if (channel.getName().toLowerCase(locale).startsWith(filterString)) {
              values.add(item);
            }
          }
        }

        results.values = values;
        results.count = values.size();
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // A null result restores the full list; a zero count installs an empty list, so nothing is
      // shown rather than everything.
      if (filterResults.values == null) {
        filteredItems = null;
        notifyDataSetChanged();
      } else if (filterResults.count == 0) {
        filteredItems = Collections.emptyList();
        notifyDataSetChanged();
      } else {
        filteredItems = (List<UserItem>) filterResults.values;
        notifyDataSetChanged();
      }
    }

  }

  /**
   * Row whose tap asks the listener to select or clear all entries at once.
   */
  private class SelectAllViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final PsCheckButton checkButton;

    SelectAllViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(ViewIds3.select_all_label);
      checkButton = (PsCheckButton) itemView.findViewById(ViewIds3.check_button);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Flips the button first and then passes the new value to the listener; the tracker itself
      // is not changed here.
      boolean toggledValue = !checkButton.isChecked();
      checkButton.setChecked(toggledValue);
      if (selectAllListener != null) {
        selectAllListener.onSelectAllChanged(toggledValue);
      }
    }

  }
}
