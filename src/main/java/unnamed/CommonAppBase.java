/*
 * Subclass of CommonBase that adds no members or overrides of its own.
 */
package unnamed;

import com.twitter.app.common.base.CommonBase;

public class CommonAppBase extends CommonBase {}
