package java.commerce.util;

/**
 * Stand-in for the commerce framework's Quantity: a whole number of items.
 */
public class Quantity {

    private int value;

    public Quantity(int value) {
        this.value = value;
    }

    public static Quantity Make(String s) {
        return new Quantity(Integer.parseInt(s));
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
