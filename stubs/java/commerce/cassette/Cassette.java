package java.commerce.cassette;

import java.util.Hashtable;

/**
 * Stand-in for the commerce framework's Cassette: a package of commerce classes that the wallet
 * host starts with init and install. install registers the cassette's classes by name; the host
 * reads the three tables, each from a name to a class name.
 */
public abstract class Cassette {

    public final Hashtable actionBuilders = new Hashtable();
    public final Hashtable protocols = new Hashtable();
    public final Hashtable instrumentTypes = new Hashtable();

    public abstract void init();
    public abstract void install();

    protected void registerActionBuilder(String name, String className) {
        actionBuilders.put(name, className);
    }

    protected void registerProtocol(String name, String className) {
        protocols.put(name, className);
    }

    protected void registerInstrumentType(String name, String className) {
        instrumentTypes.put(name, className);
    }
}
