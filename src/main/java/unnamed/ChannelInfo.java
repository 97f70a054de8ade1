/*
 * Immutable value identified only by roomId. Equality, hash and the room check all compare that
 * one field.
 */
package unnamed;

import java.util.Objects;

/**
 * Model class for the info of a channel.
 */
public class ChannelInfo {
	public final String roomId;

	public ChannelInfo(String roomId) {
		this.roomId = roomId;
	}

	/**
	 * Null-safe: a null roomId matches only a null id.
	 */
	public boolean isRoomId(String id) {
		return Objects.equals(roomId, id);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChannelInfo c = (ChannelInfo) o;
		return Objects.equals(roomId, c.roomId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(roomId);
	}

	@Override
	public String toString() {
		return "ChannelInfo{roomId='" + roomId + "'}";
	}
}
