package java.commerce.base;

/**
 * Stand-in for the commerce framework's DataStore: an in-memory place for one object. A set object
 * is seen by getObject only once committed; commit wakes whoever waits on the store.
 */
public class DataStore {

    private Object pending;
    private Object committed;

    public synchronized Object getObject() {
        return committed;
    }

    public synchronized void setObject(Object o) {
        pending = o;
    }

    public synchronized void commit() {
        committed = pending;
        notifyAll();
    }
}
