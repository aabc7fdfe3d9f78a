/*
 * Declares the two value-moving calls on a card instrument. Each takes a MondexActionParameter and
 * reports failure as a TransactionException.
 */
package java.commerce.mondex;

import java.commerce.base.Instrument;
import java.commerce.base.TransactionException;

public interface MondexProtocolInterface {

    public void uploadValue(Instrument instrument, MondexActionParameter ap) throws TransactionException;
    public void downloadValue(Instrument instrument, MondexActionParameter ap) throws TransactionException;
}
