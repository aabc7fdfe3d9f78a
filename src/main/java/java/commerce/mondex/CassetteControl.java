/*
 * Plugs the Mondex module into the cassette framework. install() registers an action builder, a
 * protocol and an instrument type, each under a name mapped to a class name. The version queries
 * return a fixed identifier, and the download, dependency and update queries return null or false.
 */
package java.commerce.mondex;

import java.commerce.cassette.Cassette;
import java.commerce.cassette.CassetteIdentifier;
import java.net.URL;
import java.util.Date;

public class CassetteControl extends Cassette {

  /**
   * The identifier is fixed as name "Mondex" with numbers 1 and 1.
   */
  private static final CassetteIdentifier myCassetteIdentifier = new CassetteIdentifier("Mondex",1,1);
  private static final CassetteIdentifier[] dependecyIdentifiers = null;
  public CassetteControl() {
  }

  public CassetteIdentifier getCurrentVersionIdentifier(){
    return myCassetteIdentifier;
  }

  public URL[] getJCMForLatestVersion(){
    return null;
  }

  public CassetteIdentifier [] getDependencyIdentifiers(){
    return null;
  }

  /**
   * Returns a new Date, the current time, on each call.
   */
  public Date getExpirationDate(){
    return new Date();
  }

  public void init() {
  }

  public void install(){

    registerActionBuilder ("MondexCardManager",
                           "java.commerce.mondex.MondexCMActionBuilder");


    registerProtocol("Mondex","java.commerce.mondex.MondexProtocol");

    registerInstrumentType("Mondex","java.commerce.mondex.MondexInstrumentAdmin");

  }
  public void uninstall(){
  }

  /**
   * Always reports that no update took place.
   */
  protected boolean doUpdate(java.util.Date d){
    return false;
  }

  public void shutdown(){ }
}
