/*
 * Image button drawn with the ENTER images, used as the base for OK buttons such as the one on the
 * no-card panel.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Image;
import java.awt.Toolkit;

class OKGraphicalButton extends GraphicalButton {

    OKGraphicalButton() {
        String userImage = "images/buttons/ENTER.gif";
        String userDnImage = "images/buttons/ENTER.dn.gif";
        // The disabled state reuses the up image, so a disabled button looks the same as an
        // enabled one.
        String userDisImage = "images/buttons/ENTER.gif";

        Toolkit tk = getToolkit();
        Image i0 = tk.getImage(userImage);
        Image i1 = tk.getImage(userDnImage);
        Image i2 = tk.getImage(userDisImage);

        setUpImage(i0);
        setDownImage(i1);
        setDisabledImage(i2);

        // The button is enabled from construction.
        enable();
    }

    /**
     * Always reports the event as handled, whatever the base class returned.
     */
    public boolean mouseUp(Event evt, int x, int y) {
        super.mouseUp(evt, x, y);
        return true;
    }


}
