/*
 * Name and value pair whose b() returns an hsi array and may throw ParseException.
 */
package unnamed;

import com.twitter.network.apache.ParseException;

public interface esi {

    String getName();

    String getValue();

    hsi[] b() throws ParseException;

}
