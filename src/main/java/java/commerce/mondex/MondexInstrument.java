/*
 * Holds a name and description for a card payment instrument, reports fixed type and context
 * strings, and turns an image from a MultimediaFactory into AWT display pieces.
 * getVisualRepresentation builds on getSimpleGraphic, which fetches and scales the image and then
 * blocks until it has loaded. If any step throws, the result is a text label or a null image
 * instead.
 */
package java.commerce.mondex;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.commerce.base.MultimediaFactory;

public class MondexInstrument implements Mondex {

    private String name;

    private String description;


    public MondexInstrument(String n, String d) {
        name = n;
        description = d;
    }

    
    public String getDescription(){
        return description;
    }
    public void setDescription(String s) {
        description = s;
    }

    public String getContext() {
        return "Purchase";
    }

    
    public String getName() {
        return name;
    }
    public void setName(String s) {
        name = s;
    }

    public String getType() {
        return "Mondex";
    }
    /**
     * The image goes through a second tracker, so the canvas is given a fully loaded image. If any
     * step throws, the result is a plain "No Imagery" label.
     */
    public Component getVisualRepresentation(MultimediaFactory m, Dimension d) {
        try{
            Image i = getSimpleGraphic(m,d);
            MediaTracker t = new MediaTracker(new Button("Dummy"));
            t.addImage(i,0);
            t.waitForAll();
            return new ImageCanvas(i);
        }catch(Exception e) {
            return new Label("No Imagery");
        }
    }
    /**
     * getScaledInstance returns a new image that loads lazily, so waitForAll blocks here until it
     * is ready. MediaTracker needs a component, and a throwaway button serves. Any exception, such
     * as a failed fetch or a null dimension, yields null.
     */
    public Image getSimpleGraphic(MultimediaFactory m, Dimension d) {
        try {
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
  
}
