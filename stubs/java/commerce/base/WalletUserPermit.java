package java.commerce.base;

import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for the commerce framework's WalletUserPermit: the wallet's images, and its instruments
 * each paired with the installed protocols that can pay with it.
 */
public class WalletUserPermit {

    private MultimediaFactory mmfactory;
    private Instrument[] instruments;
    private Protocol[] protocols;

    public WalletUserPermit(MultimediaFactory mmfactory, Instrument[] instruments,
                            Protocol[] protocols) {
        this.mmfactory = mmfactory;
        this.instruments = instruments;
        this.protocols = protocols;
    }

    public MultimediaFactory getMultimediaFactory() {
        return mmfactory;
    }

    /**
     * Every instrument comes with the protocols that can use it and that the builder accepts,
     * which may be none.
     */
    public InstrumentProtocols[] getInstrumentProtocols(JCM jcm, ActionBuilder builder)
        throws IOException {
        InstrumentProtocols[] found = new InstrumentProtocols[instruments.length];
        for (int i = 0; i < instruments.length; i++) {
            Vector usable = new Vector();
            for (int j = 0; j < protocols.length; j++) {
                if (protocols[j].canUseInstrument(instruments[i])
                    && builder.canUseProtocol(protocols[j])) {
                    usable.addElement(protocols[j]);
                }
            }
            Protocol[] p = new Protocol[usable.size()];
            usable.copyInto(p);
            found[i] = new InstrumentProtocols(instruments[i], p);
        }
        return found;
    }
}
