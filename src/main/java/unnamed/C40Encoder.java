/*
 * Encodes message characters into C40 values, packing three values into two codewords through a
 * shared EncoderContext. onResult reads characters one at a time and appends their values to a
 * local buffer through encodeChar. After each character it recomputes the symbol capacity, and on
 * a triplet boundary it hands over when the lookahead picks another mode. At the end of the
 * message it backtracks characters so the last triplet does not hold a lone value. handleEndOfData
 * writes the buffered triplets either way.
 */
package unnamed;

class C40Encoder implements ResultListener2 {

  /**
   * Removes the last proposedEndPos values from the buffer and steps the context back one
   * character. It re-encodes that character into removed only to learn its size, then resets the
   * symbol info so it is recomputed.
   */
  private int backtrackOneCharacter(
      EncoderContext context, StringBuilder buffer, StringBuilder removed, int proposedEndPos) {
    int count = buffer.length();
    buffer.delete(count - proposedEndPos, count);
    context.pos--;
    int lastCharSize = encodeChar(context.getCurrentChar(), removed);
    context.resetSymbolInfo();
    return lastCharSize;
  }

  /**
   * Combines values v1, v2 and v3 as v1*1600 + v2*40 + v3 + 1 and splits the sum into a high and a
   * low byte; for example, 14, 15, 16 give 23017, which is the chars 89 and 233.
   */
  private static String packTriplet(CharSequence triplet, int offset) {
    int tempVal = triplet.charAt(offset) * 1600;
    tempVal += triplet.charAt(offset + 1) * 40;
    tempVal += triplet.charAt(offset + 2);
    tempVal += 1;
    char first = (char) (tempVal / 256);
    char second = (char) (tempVal % 256);
    return new String(new char[] { first, second });
  }

  static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
    context.writeCodewords(packTriplet(buffer, 0));
    // Only the first three values are consumed; anything after them stays for the next call.
    buffer.delete(0, 3);
  }

  @Override
  public void onResult(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();

    while (context.hasMore()) {
      char c = context.getCurrentChar();
      // pos advances before encoding, so hasMore below shows whether this was the last character.
      context.pos++;

      int lastCharSize = encodeChar(c, buffer);

      // Each complete triplet will become two codewords and a partial one is not counted; for
      // example, 7 buffered values count as 4 codewords.
      int unwrittenCharacters = buffer.length() / 3 * 2;
      int curCodewordCount = context.getCodewordCount() + unwrittenCharacters;
      context.updateSymbolInfo(curCodewordCount);
      int available = context.getSymbolInfo().getDataCapacity() - curCodewordCount;

      if (!context.hasMore()) {
        // Avoid having a single C40 value in the last triplet
        StringBuilder removed = new StringBuilder();
        // Two leftover values are kept only when exactly two codewords remain; otherwise the last
        // character is taken back.
        if ((buffer.length() % 3) == 2) {
          if (available != 2) {
            lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
          }
        }
        // Keeps taking characters back while one value is left over, except when the last
        // character used at most 3 values and exactly one codeword remains, a case left to
        // handleEndOfData.
        while ((buffer.length() % 3) == 1
            && ((lastCharSize <= 3
                && available != 1
            ) || lastCharSize > 3
        )) {
          lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
        }
        break;
      }

      // The mode is only switched on a triplet boundary, so no partial triplet is left behind.
      if (buffer.length() % 3 == 0) {
        int newMode = EncodationLookahead.lookAhead(context.getMessage(), context.pos, getEncodingMode());
        if (newMode != getEncodingMode()) {
          // Hand over to the mode chosen by the lookahead
          context.signalEncoderChange(newMode);
          break;
        }
      }
    }
    // Reached both when the message ends and after a mode change.
    handleEndOfData(context, buffer);
  }

  /**
   * Returns how many values were appended: 1 for space, digits and capitals, 2 for shifted
   * characters, plus 2 for each high-bit prefix.
   */
  int encodeChar(char c, StringBuilder sb) {
    if (c == ' ') {
      sb.append('\3');
      return 1;
    }
    if (c >= '0' && c <= '9') {
      // Digits map to 4 through 13; for example, '7' (55) becomes 55-48+4 = 11.
      sb.append((char) (c - 48 + 4));
      return 1;
    }
    if (c >= 'A' && c <= 'Z') {
      // Capitals map to 14 through 39, 'A' to 14 and 'Z' to 39.
      sb.append((char) (c - 65 + 14));
      return 1;
    }
    if (c >= '\0' && c <= '\u001f') {
      sb.append('\0'); //Shift 1 Set
      sb.append(c);
      return 2;
    }
    if (c >= '!' && c <= '/') {
      sb.append('\1'); //Shift 2 Set
      sb.append((char) (c - 33));
      return 2;
    }
    if (c >= ':' && c <= '@') {
      sb.append('\1'); //Shift 2 Set
      sb.append((char) (c - 58 + 15));
      return 2;
    }
    if (c >= '[' && c <= '_') {
      sb.append('\1'); //Shift 2 Set
      sb.append((char) (c - 91 + 22));
      return 2;
    }
    if (c >= '`' && c <= '\u007f') {
      sb.append('\2'); //Shift 3 Set
      sb.append((char) (c - 96));
      return 2;
    }
    if (c < 128) {
      throw new IllegalArgumentException("Illegal character: " + c);
    }
    // Shift 2 Set prefix, then the character without its high bit
    sb.append("\1\u001e");
    // Recurses on c minus 128; for example, char 193 becomes the prefix plus 'A', returning 1+2 =
    // 3.
    return encodeChar((char) (c - 128), sb) + 2;
  }

  /**
   * Mode 1 is compared with the lookahead result to decide whether to stay in this encoder.
   */
  public int getEncodingMode() {
    return 1;
  }

  /**
   * Flushes the buffer according to how many values are left over after the last full triplet and
   * how much room the symbol has, then signals a change to mode 0.
   */
  void handleEndOfData(EncoderContext context, StringBuilder buffer) {
    int unwrittenCharacters = buffer.length() / 3 * 2;
    int rest = buffer.length() % 3;

    int curCodewordCount = context.getCodewordCount() + unwrittenCharacters;
    context.updateSymbolInfo(curCodewordCount);
    int available = context.getSymbolInfo().getDataCapacity() - curCodewordCount;

    if (rest == 2) {
      // Pads a leftover pair with a Shift 1 value so that it forms a full triplet.
      buffer.append('\0'); // Shift 1
      while (buffer.length() >= 3) {
        writeNextTriplet(context, buffer);
      }
      if (context.hasMore()) {
        // The unlatch codeword is written only when characters remain to be encoded.
        context.writeChar('\u00fe');
      }
    } else if (available == 1 && rest == 1) {
      while (buffer.length() >= 3) {
        writeNextTriplet(context, buffer);
      }
      if (context.hasMore()) {
        context.writeChar('\u00fe');
      }
      // else no unlatch
      context.pos--;
    } else if (rest == 0) {
      while (buffer.length() >= 3) {
        writeNextTriplet(context, buffer);
      }
      // With no leftover values, the unlatch is written when the symbol still has room or
      // characters remain.
      if (available > 0 || context.hasMore()) {
        context.writeChar('\u00fe');
      }
    } else {
      throw new IllegalStateException("Unexpected case. Please report!");
    }
    context.signalEncoderChange(0);
  }

}
