package java.commerce.util;

/**
 * Stand-in for the commerce framework's Buyer: the party who pays.
 */
public class Buyer {
}
