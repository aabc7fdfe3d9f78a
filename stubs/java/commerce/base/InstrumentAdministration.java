package java.commerce.base;

import java.awt.Dimension;
import java.awt.Panel;

/**
 * Stand-in for the commerce framework's InstrumentAdministration: gives the panel that creates an
 * instrument into a DataStore, and reads the instrument back from it.
 */
public interface InstrumentAdministration {

    public Panel getNewInstrumentPanel(DataStore putItHere, MultimediaFactory m, Dimension d);
    public Instrument getInstrument(DataStore takeDataFromHere);
}
