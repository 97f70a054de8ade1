/*
 * User task that passes its strings and a change notifier to the database helper's markAsRead,
 * then flushes the notifier's notifications.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.Collection;

public class StringCollectionTask extends BaseUserTask {
	final Collection<String> strings;

	public StringCollectionTask(Context context, UserIdentifier userIdentifier,
			Collection<String> strings) {
		super(context, userIdentifier);
		this.strings = strings;
	}

	DatabaseHelper getClient() {
		return getDatabaseHelper();
	}

	@Override
	protected void execute() {
		// The notifier is held in a local so that the same instance is flushed after markAsRead.
		ChangeNotifier batch = getBatch();
		getClient().markAsRead(strings, batch);
		batch.flushNotifications();
	}

	ChangeNotifier getBatch() {
		return getChangeNotifier();
	}
}
