package java.commerce.base;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * Stand-in for the commerce framework's MultimediaFactory: gives the images the wallet keeps.
 */
public class MultimediaFactory {

    /**
     * The image of a group and name is the file images/GROUP/NAME.gif under the working folder.
     */
    public Image getImage(String group, String name) {
        return Toolkit.getDefaultToolkit().getImage("images/" + group + "/" + name + ".gif");
    }
}
