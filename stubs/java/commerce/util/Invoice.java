package java.commerce.util;

/**
 * Stand-in for the commerce framework's Invoice: a bill whose total is paid.
 */
public abstract class Invoice {

    public abstract Money getTotal();
}
