package java.commerce.util;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.StringTokenizer;

/**
 * Stand-in for the commerce framework's Money: a whole number of minor units (pence, cents) of a
 * currency, named by its ISO code. Sums take two amounts of the same currency.
 */
public class Money {

    private long value;
    private String units;

    public Money(long value, String units) {
        this.value = value;
        this.units = units;
    }

    /**
     * Reads the currency code and then the amount in major units, e.g. "GBP 12.50" is 1250 pence.
     * More decimals than the currency has throw ArithmeticException.
     */
    public static Money Make(String s) {
        StringTokenizer t = new StringTokenizer(s);
        String units = t.nextToken();
        BigDecimal amount = new BigDecimal(t.nextToken());
        return new Money(amount.movePointRight(minorPlaces(units)).longValueExact(), units);
    }

    private static int minorPlaces(String units) {
        return Currency.getInstance(units).getDefaultFractionDigits();
    }

    public long getValue() {
        return value;
    }

    public String getUnits() {
        return units;
    }

    public Money plus(Money m) {
        return new Money(value + sameUnits(m).value, units);
    }

    public Money minus(Money m) {
        return new Money(value - sameUnits(m).value, units);
    }

    /**
     * The product is rounded to the nearest minor unit.
     */
    public Money times(double f) {
        return new Money(Math.round(value * f), units);
    }

    private Money sameUnits(Money m) {
        if (!units.equals(m.units)) {
            throw new IllegalArgumentException(m.units + " cannot be added to " + units);
        }
        return m;
    }

    public String toString() {
        return units + " " + BigDecimal.valueOf(value, minorPlaces(units)).toPlainString();
    }
}
