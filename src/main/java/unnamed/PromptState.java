/*
 * Parcelable holder of the last PromptStatus produced by running a PromptRequest for an item.
 * resolveAction runs the request for the current user and, when the response carries an error and
 * the item is archived, runs a follow-up modification built from that error. The stored status
 * ends as either the request's own status or a new status from a failed follow-up. Equality,
 * hashing and parceling use only this status.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.util.user.UserIdentifier;

public class PromptState implements PromptStateSource {

	private PromptStatus state;

	public static final Parcelable.Creator<PromptState> CREATOR = new Parcelable.Creator<PromptState>() {
		@Override
		public PromptState createFromParcel(Parcel source) {
			return new PromptState(source);
		}

		@Override
		public PromptState[] newArray(int size) {
			return new PromptState[size];
		}
	};

	public PromptState() {
		this.state = PromptStatus.NONE;
	}

	private PromptState(Parcel parcel) {
		this.state = parcel.readParcelable(PromptStatus.class.getClassLoader());
	}

	@Override
	public PromptResponse resolveAction(ItemState entry, Context context) {
		return this.resolveState(new PromptRequest(UserIdentifier.getCurrent(), entry),
				new ModificationRequest.Builder(), entry.archived);
	}

	PromptResponse resolveState(PromptRequest request, ModificationRequest.Builder builder, boolean addIfMissing) {
		// Reset first, so a throwing execute leaves NONE instead of the previous status.
		this.state = PromptStatus.NONE;
		request.execute();
		this.state = request.getPromptStatus();
		PromptResponse response = request.getResponse();
		ModificationEntry error = response != null ? response.getError() : null;
		// With no error, or when addIfMissing is false, the response is returned unchanged, even
		// when it is null or holds an error.
		if (error != null && addIfMissing) {
			RequestResult errorResponse = builder.build(error)
					.execute();
			if (errorResponse.isSuccessful) {
				// A successful follow-up returns the original response and keeps the request's
				// status.
				return response;
			}
			// A failed follow-up records its status code and its message, passed through
			// orEmptyString, and returns null.
			this.state = new PromptStatus(errorResponse.statusCode, Preconditions2.orEmptyString(errorResponse.errorMessage));
			return null;
		} else {
			return response;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object == null || this.getClass() != object.getClass()) {
			return false;
		}
		PromptState promptState = (PromptState) object;
		return ObjectUtil.equal(this.state, promptState.state);
	}

	@Override
	public int hashCode() {
		return ObjectUtil.hash(this.state);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.state, flags);
	}

	@Override
	public PromptStatus getState() {
		return this.state;
	}
}
