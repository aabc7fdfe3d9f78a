package java.commerce.base;

/**
 * Stand-in for the commerce framework's TransactionException: a payment that could not be made.
 */
public class TransactionException extends Exception {

    public TransactionException(String s) {
        super(s);
    }
}
