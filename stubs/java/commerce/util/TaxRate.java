package java.commerce.util;

/**
 * Stand-in for the commerce framework's TaxRate: the factor on a price, e.g. "0.175" for 17.5%.
 */
public class TaxRate {

    private double value;

    public TaxRate(double value) {
        this.value = value;
    }

    public static TaxRate Make(String s) {
        return new TaxRate(Double.parseDouble(s));
    }

    public double getValue() {
        return value;
    }
}
