/*
 * A close-window toolbar button: it loads its up, down and disabled images, starts enabled, and
 * when a click is released it runs the wallet administrator's close through its own run method.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Image;
import java.awt.Toolkit;

class CloseWindowGraphicalButton
        extends GraphicalButton
        implements Runnable {
    CloseWindowGraphicalButton() {

        Toolkit toolkit = getToolkit();

        // load icons
        Image upImage = toolkit.getImage("images/buttons/close.win.gif");
        Image downImage = toolkit.getImage("images/buttons/close.win.dn.gif");
        Image disabledImage = toolkit.getImage("images/buttons/close.win.dis.gif");

        // setup images
        setUpImage(upImage);
        setDownImage(downImage);
        setDisabledImage(disabledImage);

        enable();

    }

    // the wallet is closed on its own thread rather than inside the mouse handler
    public boolean mouseUp(Event evt, int x, int y) {

        // A close thread starts only when the base class accepts the release, which it refuses
        // while disabled; returning true either way marks the event as handled.
        if (super.mouseUp(evt, x, y)) {
            Thread thread = new Thread(this);
            thread.start();
        }

        return true;
    }

    public void run() {
        WalletAdministrator.getWalletAdmin().close();
    }
}
