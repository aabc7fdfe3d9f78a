package java.commerce.smartcards;

import java.util.Arrays;
import java.util.Date;

/**
 * Stand-in for the smart card framework's ISOCardoutputStream: builds the bytes of a command or a
 * reply, one int (0 to 255) a byte. Numbers are written high byte first; ISOCardinputStream reads
 * them back.
 */
public class ISOCardoutputStream {

   public int count;
   private int[] buf = new int[32];

   public void write(int b) {
      if (count == buf.length) {
         buf = Arrays.copyOf(buf, 2 * count);
      }
      buf[count++] = b & 0xFF;
   }

   public void write(int[] b) {
      write(b, 0, b.length);
   }

   public void write(int[] b, int off, int len) {
      for (int i = 0; i < len; i++) {
         write(b[off + i]);
      }
   }

   public int[] asArray() {
      return Arrays.copyOf(buf, count);
   }

   /**
    * An amount in minor units, four bytes.
    */
   public void writeValue(long value) {
      writeNumber(value);
   }

   /**
    * One byte a character, e.g. a currency code or a narrative.
    */
   public void writeString(String s) {
      for (int i = 0; i < s.length(); i++) {
         write(s.charAt(i));
      }
   }

   /**
    * Seconds since 1970, four bytes.
    */
   public void writeDate(Date date) {
      writeNumber(date.getTime() / 1000);
   }

   public void writeSequenceNumber(long n) {
      writeNumber(n);
   }

   /**
    * Two decimal digits a byte, so "12" is written as 0x12.
    */
   public void writeBCDString(String digits) {
      for (int i = 0; i < digits.length(); i += 2) {
         write(Integer.parseInt(digits.substring(i, i + 2), 16));
      }
   }

   private void writeNumber(long n) {
      for (int shift = 24; shift >= 0; shift -= 8) {
         write((int) (n >> shift));
      }
   }
}
