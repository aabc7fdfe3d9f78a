package java.commerce.base;

/**
 * Stand-in for the commerce framework's PurchaseProtocol: a protocol that pays with an instrument.
 */
public interface PurchaseProtocol extends Protocol {

    public ActionResult actUpon(Instrument instrument, ActionParameter ap)
        throws TransactionException;
}
