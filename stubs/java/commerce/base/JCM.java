package java.commerce.base;

import java.commerce.util.Money;
import java.commerce.util.Quantity;
import java.commerce.util.Weight;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Stand-in for the commerce framework's JCM: the named entries of a commerce message, as plain
 * key=value lines (java.util.Properties). A missing entry reads as null, except getInt, which
 * throws NumberFormatException as for any entry that does not parse.
 */
public class JCM {

    private Properties entries;

    public JCM(Properties entries) {
        this.entries = entries;
    }

    public JCM(JCM jcm) {
        this.entries = jcm.entries;
    }

    public String getString(String key) {
        return entries.getProperty(key);
    }

    public int getInt(String key) {
        return Integer.parseInt(getString(key));
    }

    /**
     * Money is written as its currency code and amount, e.g. "GBP 12.50".
     */
    public Money getMoney(String key) {
        String s = getString(key);
        return s == null ? null : Money.Make(s);
    }

    public URL getURL(String key) throws MalformedURLException {
        String s = getString(key);
        return s == null ? null : new URL(s);
    }

    public Quantity getQuantity(String key) {
        String s = getString(key);
        return s == null ? null : Quantity.Make(s);
    }

    public Weight getWeight(String key) {
        String s = getString(key);
        return s == null ? null : Weight.Make(s);
    }
}
