package java.commerce.database;

/**
 * Stand-in for the commerce framework's RowID: the identity of a row of the wallet's database.
 */
public class RowID {
}
