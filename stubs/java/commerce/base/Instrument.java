package java.commerce.base;

/**
 * Stand-in for the commerce framework's Instrument: a means of payment held by the wallet.
 */
public interface Instrument {
}
