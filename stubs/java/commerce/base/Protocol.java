package java.commerce.base;

/**
 * Stand-in for the commerce framework's Protocol: says whether it can work with an instrument.
 */
public interface Protocol {

    public boolean canUseInstrument(Instrument instrument);
}
