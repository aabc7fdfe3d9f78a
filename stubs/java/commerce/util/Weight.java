package java.commerce.util;

/**
 * Stand-in for the commerce framework's Weight: a weight in the shop's unit, e.g. "0.25".
 */
public class Weight {

    private double value;

    public Weight(double value) {
        this.value = value;
    }

    public static Weight Make(String s) {
        return new Weight(Double.parseDouble(s));
    }

    public double getValue() {
        return value;
    }

    public Weight plus(Weight w) {
        return new Weight(value + w.value);
    }

    public Weight times(double f) {
        return new Weight(value * f);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
