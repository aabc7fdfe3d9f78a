package java.commerce.smartcards;

import java.util.Date;

/**
 * Stand-in for the smart card framework's ISOCardinputStream: reads in turn the bytes that
 * ISOCardoutputStream wrote. A read past the end throws ArrayIndexOutOfBoundsException.
 */
public class ISOCardinputStream {

   private int[] buf;
   private int pos;

   public ISOCardinputStream(int[] buf) {
      this.buf = buf;
   }

   /**
    * The number of bytes in the stream, read or not.
    */
   public int getCount() {
      return buf.length;
   }

   public int read() {
      return buf[pos++];
   }

   public long readValue() {
      return readNumber();
   }

   public String readString(int n) {
      StringBuffer s = new StringBuffer();
      for (int i = 0; i < n; i++) {
         s.append((char) read());
      }
      return s.toString();
   }

   public Date readDate() {
      return new Date(readNumber() * 1000);
   }

   public long readSequenceNumber() {
      return readNumber();
   }

   /**
    * n bytes, two decimal digits each.
    */
   public String readBCDString(int n) {
      StringBuffer s = new StringBuffer();
      for (int i = 0; i < n; i++) {
         int b = read();
         s.append(Integer.toHexString(b >> 4)).append(Integer.toHexString(b & 0xF));
      }
      return s.toString();
   }

   private long readNumber() {
      long n = 0;
      for (int i = 0; i < 4; i++) {
         n = (n << 8) | read();
      }
      return n;
   }
}
