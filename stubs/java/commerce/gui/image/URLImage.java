package java.commerce.gui.image;

import java.net.URL;

/**
 * Stand-in for the commerce framework's URLImage: a picture found at a URL.
 */
public class URLImage {

    private URL url;

    public URLImage(URL url) {
        this.url = url;
    }
}
