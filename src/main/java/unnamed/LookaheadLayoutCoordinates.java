/*
 * Coordinates wrapper over a lookahead node delegate that forwards most queries to the delegate's
 * coordinator Z and adjusts positions by the offset that positionInRoot computes. H and X apply
 * that offset before the coordinator converts, and j applies it after. p converts positions from
 * another coordinates object. Between two lookahead objects it works with integer offsets to a
 * shared ancestor, and in any other case it goes through the root's lookahead coordinates.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delegate class for lookahead LayoutCoordinates.
 */
public final class LookaheadLayoutCoordinates implements p9f {

	/**
	 * The lookahead delegate; its Z field is the coordinator that does the actual conversions, and
	 * its V2 field holds lookahead coordinates of this same class.
	 */
	@NonNull
	public final androidx.compose.ui.node.l delegate;

	public LookaheadLayoutCoordinates(@NonNull androidx.compose.ui.node.l lookaheadDelegate) {
		Intrinsics.checkNotNullParameter(lookaheadDelegate, "lookaheadDelegate");
		this.delegate = lookaheadDelegate;
	}

	@Override
	@NonNull
	public final vgm C(@NonNull p9f sourceCoordinates, final boolean bounds) {
		Intrinsics.checkNotNullParameter(sourceCoordinates, "sourceCoordinates");
		// Bounds come from the coordinator alone, with no lookahead offset applied.
		return this.delegate.Z.C(sourceCoordinates, bounds);
	}

	@Override
	public final long H(long relative) {
		long result = this.delegate.Z.H(uij.g(relative, this.positionInRoot()));
		return result;
	}

	@Override
	@Nullable
	public final p9f T() {
		LookaheadLayoutCoordinates coordinates = null;
		// Throws IllegalStateException when detached. When attached, it goes from the
		// coordinator's node through h3.c.U2 to a parent coordinator and returns that
		// coordinator's lookahead coordinates V2, or null when either link is missing.
		if (h()) {
			androidx.compose.ui.node.p node = this.delegate.Z.Z.h3.c.U2;
			if (node != null) {
				androidx.compose.ui.node.l parentDelegate = node.w1();
				if (parentDelegate != null) {
					coordinates = parentDelegate.V2;
				}
			}
			return coordinates;
		} else {
			String message = "LayoutCoordinate operations are only valid when isAttached is true";
			throw new IllegalStateException(message.toString());
		}
	}

	@Override
	public final long X(long relative) {
		long result = this.delegate.Z.X(uij.g(relative, this.positionInRoot()));
		return result;
	}

	@Override
	public final long a() {
		// Packs the delegate's c_4 and d_3 values into one long through x5e.a.
		qnk node = this.delegate;
		return x5e.a(node.c_4, node.d_3);
	}

	/**
	 * Finds this node's position in the root's lookahead coordinates and its coordinator's
	 * position relative to the root's coordinator, both starting from ZERO, and combines the two
	 * through uij.f.
	 */
	public final long positionInRoot() {
		androidx.compose.ui.node.l delegateCoordinates = this.delegate;
		androidx.compose.ui.node.l root = sc0.y(delegateCoordinates);
		long ZERO = uij.b;
		long lookaheadPosition = p(root.V2, ZERO);
		androidx.compose.ui.node.p coordinator = delegateCoordinates.Z;
		return uij.f(lookaheadPosition, coordinator.p(root.Z, ZERO));
	}

	@Override
	public final boolean h() {
		return this.delegate.Z.h();
	}

	/**
	 * The order is reversed from H and X: the coordinator converts first, then uij.g applies the
	 * positionInRoot offset.
	 */
	@Override
	public final long j(long relative) {
		return uij.g(this.delegate.Z.j(relative), this.positionInRoot());
	}

	@Override
	public final long p(@NonNull p9f sourceCoordinates, long relativeToSource) {
		Intrinsics.checkNotNullParameter(sourceCoordinates, "sourceCoordinates");
		// Lookahead-to-lookahead conversion stays on integer offsets instead of going through the
		// coordinators.
		boolean isLookahead = sourceCoordinates instanceof LookaheadLayoutCoordinates;
		androidx.compose.ui.node.l delegate = this.delegate;
		if (isLookahead) {
			androidx.compose.ui.node.l sourceDelegate = ((LookaheadLayoutCoordinates) sourceCoordinates).delegate;
			// H1 is called on the source coordinator before the shared ancestor is looked up.
			sourceDelegate.Z.H1();
			// u1 finds the coordinator shared by both sides, and w1 gives its lookahead delegate,
			// or null when it has none.
			androidx.compose.ui.node.l ancestor = delegate.Z.u1(sourceDelegate.Z).w1();
			long result;
			if (ancestor != null) {
				long sourceOffset = sourceDelegate.k1(ancestor);
				// Each axis of the float position is rounded by ys3.K and added to the source's
				// offset in the ancestor; x sits in the high 32 bits and q5e.c reads the other
				// component. Example: offset (10, 20) plus position (3.0, 6.0) gives (13, 26), and
				// subtracting an own offset of (4, 5) leaves (9, 21).
				long rounded = v6q.b(ys3.K(uij.d(relativeToSource)), ys3.K(uij.e(relativeToSource)));
				int sourceOffsetY = q5e.c(sourceOffset);
				long inAncestor = v6q.b((int) (sourceOffset >> 32) + (int) (rounded >> 32),
						q5e.c(rounded) + sourceOffsetY);
				long ownOffset = delegate.k1(ancestor);
				long local = v6q.b((int) (inAncestor >> 32) - (int) (ownOffset >> 32),
						q5e.c(inAncestor) - q5e.c(ownOffset));
				// yij.a turns the integer result back into a float position.
				result = yij.a((int) (local >> 32), q5e.c(local));
			} else {
				// With no shared lookahead ancestor, each side is placed in its own root using
				// that root's M2 position. The difference is then converted between the two trees
				// by the roots' U2 coordinators.
				androidx.compose.ui.node.l sourceRoot = sc0.y(sourceDelegate);
				long sourceOffset = sourceDelegate.k1(sourceRoot);
				long sourceRootPosition = sourceRoot.M2;
				int sourceOffsetY = q5e.c(sourceOffset);
				long sourceInRoot = v6q.b((int) (sourceOffset >> 32) + (int) (sourceRootPosition >> 32),
						q5e.c(sourceRootPosition) + sourceOffsetY);
				long rounded = v6q.b(ys3.K(uij.d(relativeToSource)), ys3.K(uij.e(relativeToSource)));
				int sourceInRootY = q5e.c(sourceInRoot);
				long positionInSourceRoot = v6q.b((int) (sourceInRoot >> 32) + (int) (rounded >> 32),
						q5e.c(rounded) + sourceInRootY);
				long ownOffset = delegate.k1(sc0.y(delegate));
				long ownRootPosition = sc0.y(delegate).M2;
				int ownOffsetY = q5e.c(ownOffset);
				long ownInRoot = v6q.b((int) (ownOffset >> 32) + (int) (ownRootPosition >> 32),
						q5e.c(ownRootPosition) + ownOffsetY);
				long difference = v6q.b((int) (positionInSourceRoot >> 32) - (int) (ownInRoot >> 32),
						q5e.c(positionInSourceRoot) - q5e.c(ownInRoot));
				androidx.compose.ui.node.p ownRootCoordinator = sc0.y(delegate).Z.U2;
				// Both roots must have a U2 coordinator; if either is null, checkNotNull throws
				// NullPointerException.
				Intrinsics.checkNotNull(ownRootCoordinator);
				androidx.compose.ui.node.p sourceRootCoordinator = sourceRoot.Z.U2;
				Intrinsics.checkNotNull(sourceRootCoordinator);
				result = ownRootCoordinator.p(sourceRootCoordinator, yij.a((int) (difference >> 32), q5e.c(difference)));
			}
			return result;
		}
		// For a source of any other kind, the recursive call passes the root's V2, which is
		// lookahead coordinates, so it takes the branch above. The root coordinator's position of
		// the source origin is then combined with that result through uij.g.
		androidx.compose.ui.node.l rootCoordinates = sc0.y(delegate);
		long relativeToRoot = this.p(rootCoordinates.V2, relativeToSource);
		androidx.compose.ui.node.p rootCoordinator = rootCoordinates.Z;
		long rootToRelative = rootCoordinator.p(sourceCoordinates, uij.b);
		return uij.g(relativeToRoot, rootToRelative);
	}
}
