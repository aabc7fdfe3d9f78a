/*
 * Supplies the administration hooks for this card instrument. The create panel and the edit panel
 * are the same admin panel, bound to the given DataStore, and getInstrument reads back whatever
 * object that panel stored. getSimpleGraphic repeats the fetch, scale and wait steps used by the
 * instrument itself.
 */
package java.commerce.mondex;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.commerce.base.DataStore;
import java.commerce.base.Instrument;
import java.commerce.base.InstrumentAdministration;
import java.commerce.base.MultimediaFactory;

public class MondexInstrumentAdmin implements InstrumentAdministration {
  
  public Panel getNewInstrumentPanel(DataStore putItHere, 
				     MultimediaFactory m, Dimension d) {
    return new MondexInstrumentAdminPanel(putItHere,m,d);
  }
  public Panel getInstrumentEditPanel(DataStore putItHere, 
				      MultimediaFactory m, Dimension d) {
    return new MondexInstrumentAdminPanel(putItHere,m,d);
  }
  
  /**
   * Any failure, including a stored object that is not an Instrument, gives null rather than an
   * exception.
   */
  public Instrument getInstrument(DataStore takeDataFromHere) {
    try{
  return (Instrument)takeDataFromHere.getObject();
    }catch(Exception e) {
	return null;
    }
  }
  
    public Image getSimpleGraphic(MultimediaFactory m, Dimension d) {
	try{
			Image i = m.getImage("jecf", "mondex");  
			i = i.getScaledInstance(d.width,d.height,Image.SCALE_DEFAULT);
			MediaTracker t = new MediaTracker(new Button("Dummy"));
			t.addImage(i, 0);
			t.waitForAll();
			return i;
		}catch(Exception e) {
		    return null;
		}
    }

  /**
   * Name and description are both null, so callers must not rely on them.
   */
  public Instrument getDummyInstrument() {
    return new MondexInstrument(null,null);
  }
 
}
