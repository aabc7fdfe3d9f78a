/*
 * A canvas that draws one image at its top-left corner, or prints a line when no image is set.
 */
package java.commerce.mondex;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

/*
    ImageCanvas
        a simple canvas object for displaying icons
*/

public class ImageCanvas extends Canvas {
    public Image image;

    public ImageCanvas() {
        super();
        image = null;
    }

    public ImageCanvas(Image anImage) {
        super();
        image = anImage;
    }

    public void setImage(Image anImage) {
        image = anImage;
    }

    public void paint(Graphics g) {
        if (image != null) {
            g.drawImage(image, 0, 0, this);
        } else {
            System.out.println("this image is null");

        }
    }

    /**
     * Besides queuing the normal repaint, this paints at once through getGraphics and then
     * disposes that context, since a context obtained from getGraphics is the caller's to release.
     */
    public void repaint() {
        super.repaint();
        Graphics g = getGraphics();
        paint(g);
        if (g != null) g.dispose();
    }

}
