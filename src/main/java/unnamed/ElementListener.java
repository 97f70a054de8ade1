package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * A listener of element events.
 */
public interface ElementListener {

  /**
   * Notifies the listener that a master element occurred.
   */
  void onMasterStart(int id) throws ParserException;
  
  /**
   * Notifies the listener that a float element occurred
   */
  void onFloat(int id, double value) throws ParserException;
  
  /**
   * Notifies the listener that an integer element occurred
   */
  void onInteger(int id, long value) throws ParserException;
  
  /**
   * Notifies the listener that a string element occurred
   */
  void onString(int id, String value) throws ParserException;
  
  /**
   * Retrieves the type of the element with ID {@code id}
   * @param id the element ID
   */
  int getElementType(int id);
  
  /**
   * Notifies the listener that a binary element occurred.
   */
  void onBinary(int id, int contentOffset, MediaInput input) throws IOException;
  
  /**
   * Determines whether the specified element is a master element
   */
  boolean isMasterElement(int id);
  
  /**
   * Notifies the listener that a start and end point have been found for the element with the given
   * {@code id}.
   */
  void onIntegerRange(int id, long start, long end) throws ParserException;
  
}
