package java.commerce.cassette;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.commerce.base.ActionBuilder;
import java.commerce.base.DataStore;
import java.commerce.base.Instrument;
import java.commerce.base.InstrumentAdministration;
import java.commerce.base.JCM;
import java.commerce.base.MultimediaFactory;
import java.commerce.base.Protocol;
import java.commerce.base.WalletGate;
import java.commerce.base.WalletUserPermit;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the wallet host's start: installs a cassette, has the user create an instrument of
 * each type it registers, and runs the action builder that a JCM file names under "ActionBuilder"
 * with the instruments and the cassette's protocols. Closing the host's window ends it.
 * <P>
 * Usage: WalletHost CASSETTECLASS JCMFILE
 */
public class WalletHost {

    public static void main(String[] args) throws Exception {
        Cassette cassette = (Cassette) Class.forName(args[0]).newInstance();
        cassette.init();
        cassette.install();

        Properties entries = new Properties();
        FileInputStream in = new FileInputStream(args[1]);
        entries.load(in);
        in.close();
        JCM jcm = new JCM(entries);

        Frame frame = new Frame("Wallet");
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        MultimediaFactory media = new MultimediaFactory();
        Vector instruments = new Vector();
        for (Enumeration e = cassette.instrumentTypes.elements(); e.hasMoreElements(); ) {
            InstrumentAdministration admin = (InstrumentAdministration)
                Class.forName((String) e.nextElement()).newInstance();
            DataStore store = new DataStore();
            frame.removeAll();
            frame.add("Center", admin.getNewInstrumentPanel(store, media, new Dimension(450, 300)));
            frame.pack();
            frame.show();
            synchronized (store) {
                while (store.getObject() == null) {
                    store.wait();
                }
            }
            instruments.addElement(admin.getInstrument(store));
        }
        Instrument[] instrumentArray = new Instrument[instruments.size()];
        instruments.copyInto(instrumentArray);

        Protocol[] protocols = new Protocol[cassette.protocols.size()];
        Enumeration e = cassette.protocols.elements();
        for (int i = 0; i < protocols.length; i++) {
            protocols[i] = (Protocol) Class.forName((String) e.nextElement()).newInstance();
        }

        ActionBuilder builder = (ActionBuilder)
            Class.forName((String) cassette.actionBuilders.get(jcm.getString("ActionBuilder")))
                .newInstance();
        builder.setJCM(jcm);
        builder.setWalletGate(new WalletGate(new WalletUserPermit(media, instrumentArray, protocols)));
        builder.execute();
    }
}
