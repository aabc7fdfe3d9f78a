/*
 * An immutable holder for one purse pocket: its amount in minor units, its currency code, its
 * local currency text and its number of minor-unit decimal places.
 */
package java.commerce.mondex;

/*
 *  the class for getting information about associated currencies, sizes of values etc
 */

public class CurrencyEntry
{
   private long value = 0;
   private String currency = "";
   private String currencyLocal = "";
   private int minorPlaces = 0;

   public long getValue()      { return value; }
   public String getCurrency() { return currency; }
   public String getCurrencyLocal() { return currencyLocal; }
   public int getMinorPlaces() {return minorPlaces;}
   /**
    * Gives the scale between minor and major units: with minorPlaces 2 this is 100.0, so a value
    * of 1250 means 12.50.
    */
   public double getMinorPlacesInTens() throws ArithmeticException {
      return (Math.pow(10,minorPlaces));
   }
   public CurrencyEntry(long value, String currency, String currencyLocal, int minorPlaces ) {
      this.value = value;
      this.currency = currency;
      this.currencyLocal = currencyLocal;
      this.minorPlaces = minorPlaces;
   }
}
