package java.commerce.util;

import java.commerce.gui.image.FileImage;
import java.commerce.gui.image.URLImage;
import java.net.URL;

/**
 * Stand-in for the commerce framework's Merchant: the seller's name, picture and URL, and the URL
 * of its acquirer. The host of the general URL runs the seller's purse.
 */
public class Merchant {

    private String name;
    private Object image;
    private URL generalURL;
    private URL acquirer;

    public Merchant(String name, FileImage image, URL generalURL) {
        this.name = name;
        this.image = image;
        this.generalURL = generalURL;
    }

    public Merchant(String name, URLImage image, URL generalURL) {
        this.name = name;
        this.image = image;
        this.generalURL = generalURL;
    }

    public void setAcquirer(URL acquirer) {
        this.acquirer = acquirer;
    }

    public URL getGeneralURL() {
        return generalURL;
    }
}
