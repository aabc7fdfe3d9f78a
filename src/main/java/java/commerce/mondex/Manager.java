/*
 * Tag-keyed store backed by a Hashtable: add replaces any entry with the same tag, retrieve
 * returns null for an unknown tag, contains searches values while containsTag searches tags, and
 * tags and members enumerate keys and values. Hashtable rejects null tags and values with
 * NullPointerException.
 */
package java.commerce.mondex;

import java.util.Enumeration;
import java.util.Hashtable;

public class Manager {
  protected Hashtable  list ;

  public Manager() {
    list = new Hashtable(10);
  }

  public void add(Object tag, Object x) {
    list.put(tag,x);
  }

  public Object retrieve(Object tag) {
    return list.get(tag);
  }

  public boolean contains(Object x) {
    return list.contains(x);
  }

  public boolean containsTag(Object t) {
    return list.containsKey(t);
  }

  public void delete(Object tag) {
    list.remove(tag);
  }

  public Enumeration tags() {
    return list.keys();
  }

  public Enumeration members() {
    return list.elements();
  }

  public int size() {
    return list.size();
  }
}
