/*
 * An abstract image button that holds up, down and disabled images and paints whichever is current
 * at its top-left corner. mouseDown swaps in the down image and mouseUp restores the up image, and
 * both refuse input while the button is disabled. enable and disable switch the flag and the image
 * together. A MediaTracker registers each image so paint can wait for loading. A subclass built
 * with the no-argument constructor must set its images and then call enable or disable, because
 * the current image starts as null.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

/**
 * Simple class to define a graphical button, specify on, off and disabled images
 * handle mouse clicks and button state.
 */
public abstract class GraphicalButton extends Panel {
    private Image image; // current graphical state of button.

    protected Image upImage;

    protected Image downImage;

    protected Image disabledImage;

    private boolean initialized = false;

    private boolean disabled = false;

    public GraphicalButton() {
        super();
        setLayout(null);
    }

    private MediaTracker tracker = new MediaTracker(this);


    public GraphicalButton(Image upImage, Image downImage, Image disabledImage) {
        this();
        tracker = new MediaTracker(this);
        this.upImage = upImage;
        tracker.addImage(this.upImage, 0);
        this.downImage = downImage;
        tracker.addImage(this.downImage, 1);
        this.disabledImage = disabledImage;
        tracker.addImage(this.disabledImage, 2);

        this.image = upImage;
    }

    public void disable() {
        disabled = true;
        // The image and the flag change together, so the drawn state always matches whether clicks
        // are accepted.
        image = disabledImage;
        repaint();
    }

    public void enable() {
        disabled = false;
        image = upImage;
        repaint();
    }

    public void setUpImage(Image upImage) {
        this.upImage = upImage;
        tracker.addImage(this.upImage, 0);
    }

    public void setDownImage(Image downImage) {
        this.downImage = downImage;
        tracker.addImage(this.downImage, 1);
    }

    public void setDisabledImage(Image disabledImage) {
        this.disabledImage = disabledImage;
        tracker.addImage(this.disabledImage, 2);
    }

    public void paint(Graphics g) {
        try {

            // We need to be sure that button images are loaded before drawing
            tracker.waitForAll();
            g.drawImage(image, 0, 0, this);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    public synchronized boolean mouseDown(Event evt, int x, int y) {

        if (disabled) return false;

        image = downImage;
        repaint();

        return true;
    }

    public synchronized boolean mouseUp(Event evt, int x, int y) {

        // Returning false while disabled tells subclasses, such as the close button, that no click
        // happened.
        if (disabled) return false;

        image = upImage;
        repaint();

        return true;
    }


}
