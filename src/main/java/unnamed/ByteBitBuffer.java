package unnamed;

final class ByteBitBuffer {

   /**
    * Each slot takes a whole byte, holding 1 or 0.
    */
   private final byte[] bytes;
   private int position;

   ByteBitBuffer(int size) {
      this.bytes = new byte[size];
      this.position = 0;
   }

   // Writes the value into the next length slots, advancing the position.
   final void fill(boolean value, int length) {
      // i is counted inside the body and position after it, so exactly length slots are written
      // from the current position.
      for (int i = 0; i < length; ++this.position) {
         ++i;
         this.setBit(this.position, value);
      }
   }

   // Returns a copy in which every stored byte is repeated factor times.
   final byte[] expand(int factor) {
      int newLength = this.bytes.length * factor;
      byte[] buffer = new byte[newLength];

      for (int i = 0; i < newLength; ++i) {
         // For example, bytes {1, 0} with factor 3 give {1, 1, 1, 0, 0, 0}.
         buffer[i] = this.bytes[i / factor];
      }

      return buffer;
   }

   final void setBit(int index, boolean value) {
      this.bytes[index] = (byte) (value ? 1 : 0);
   }
}
