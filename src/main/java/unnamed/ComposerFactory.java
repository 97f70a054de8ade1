/*
 * Declares a composer built from two endpoints, a key list and a tuple.
 */
package unnamed;

import java.util.List;

public interface ComposerFactory extends ComposerComponent {
	ComposerFactory createComposer(ComposerEndpoint input, List<ComposerKey> key, ComposerEndpoint output, TwoTuple<CallableDescriptor.DescriptorVisitor<?>, ?> globalKey);
}
