package java.commerce.mondex;

public class Sprintf {

   // Formats a double as a dollar amount with two decimals,
   // right-justified in a field of 10 characters.
   public static final synchronized String dollar(double d) {
      int pad = 10;
      String s = "$"+new Double(d).toString();
      if (s.indexOf('.') == -1)
         s += ".00";
      if (s.indexOf('.') == s.length()-2)
         s += "0";
      // Extra decimals are cut, not rounded, e.g. 1.239 gives "$1.23".
      if (s.indexOf('.') < s.length()-3)
         s = s.substring(0, s.indexOf('.')+3);
      // Ten spaces are prepended and the last pad characters are kept, e.g. "$3.50" becomes five
      // spaces then "$3.50".
      s = ("          "+s).substring(10+s.length()-pad);
      return s;
   }
 

   // Converts a double to a String padded with spaces to the left,
   // with a length of pad digits.
   public static final synchronized String rightJustify(double d, int pad) {
      String s = new Double(d).toString();
      // pad may be at most ten more than the string length, or the substring index goes negative.
      s = ("          "+s).substring(10+s.length()-pad);
      return s;
   }

   // Converts a String padded with spaces to the left,
   // with a length of pad digits.
   public static final synchronized String rightJustify(String s, int pad) {
      StringBuffer buf = new StringBuffer(pad);
      // A string already longer than pad gets no padding and is returned whole.
      int addSpace = pad - s.length();

      for (int i = 0; i < addSpace; i++) {
         buf.append(" ");
      }
      buf.append(s);
      System.out.println(buf.toString().trim());
      return buf.toString();
   }


   // Left justify a String, padding it with spaces to the right. 
   // pad = number of characters desired
   public static final synchronized String leftJustify(String s, int pad) {
      StringBuffer buf = new StringBuffer(pad);
      int addSpace = pad - s.trim().length();

      buf.append(s.trim());
      for (int i = 0; i < addSpace; i++) {
         buf.append(" ");
      }
      return buf.toString();
   }

}
