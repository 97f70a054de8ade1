/*
 * Externalizes a list of PhoneMetadata entries as an int count followed by each entry's own
 * external form; readExternal reads the same layout back.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class PhoneNumberList implements Externalizable {
   private List<com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata> phoneNumbers = new ArrayList<>();

   public int getPhoneNumberCount() {
      return this.phoneNumbers.size();
   }

   /**
    * Returns the live list, so changes made through it change what writeExternal writes.
    */
   public List<com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata> getPhoneNumbers() {
      return this.phoneNumbers;
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException {
      int phoneNumberCount = in.readInt();
      int i = 0;

      // Entries are appended, so reading into a non-empty instance keeps the old ones; a count of
      // zero or less adds nothing.
      while (i < phoneNumberCount) {
         com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata phoneNumber = new com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata();
         phoneNumber.readExternal(in);
         ++i;
         this.phoneNumbers.add(phoneNumber);
      }

   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException {
      int phoneNumberCount = this.getPhoneNumberCount();
      out.writeInt(phoneNumberCount);

      for (int i = 0; i < phoneNumberCount; ++i) {
         this.phoneNumbers.get(i).writeExternal(out);
      }

   }
}
