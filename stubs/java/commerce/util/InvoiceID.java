package java.commerce.util;

/**
 * Stand-in for the commerce framework's InvoiceID: the identity of an invoice.
 */
public class InvoiceID {
}
