package java.commerce.base;

/**
 * Stand-in for the commerce framework's Action: a step of a payment that is prepared and then
 * committed.
 */
public interface Action {

    public void prepare();
    public void commit();
}
