/*
 * Contract for objects that parse XML and may throw I/O or pull-parser errors.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface XmlParseable {
   void parse() throws IOException, XmlPullParserException;
}
