package java.commerce.base;

/**
 * Stand-in for the commerce framework's InstrumentProtocols: an instrument, the protocols that can
 * pay with it, and the index of the one chosen.
 */
public class InstrumentProtocols {

    public Instrument instrument;
    public Protocol[] protocols;
    public int selectedProtocol;

    public InstrumentProtocols(Instrument instrument, Protocol[] protocols) {
        this.instrument = instrument;
        this.protocols = protocols;
    }
}
