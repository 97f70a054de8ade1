/*
 * An immutable pairing of a chat channel with a channel member, with value equality over both
 * parts.
 */
package unnamed;

public final class ChannelWithMembership extends AbstractChannelWithMembership {

    public final ChatChannel channel;
    public final ChatChannelMember channelMember;

    public ChannelWithMembership(ChatChannel channel, ChatChannelMember channelMember) {
        this.channel = channel;
        this.channelMember = channelMember;
    }

    @Override
    public final ChatChannel getChannel() {
        return channel;
    }

    @Override
    public final ChatChannelMember getChannelMember() {
        return channelMember;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any AbstractChannelWithMembership and compares through its getters, so
        // an instance of another subclass with equal parts counts as equal.
        if (!(obj instanceof AbstractChannelWithMembership)) {
            return false;
        }
        AbstractChannelWithMembership channelWithMembership = (AbstractChannelWithMembership) obj;
        return channel.equals(channelWithMembership.getChannel()) && channelMember.equals(channelWithMembership.getChannelMember());
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the multiplier 1000003 in int arithmetic, where overflow wraps;
        // like equals, it needs both fields to be non-null.
        return (((channel.hashCode() ^ 1000003) * 1000003) ^ channelMember.hashCode());
    }

    @Override
    public final String toString() {
        return "ChannelWithMembership{channel=" + channel + ", channelMember=" + channelMember + "}";
    }
}
