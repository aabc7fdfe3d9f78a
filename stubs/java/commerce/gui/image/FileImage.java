package java.commerce.gui.image;

/**
 * Stand-in for the commerce framework's FileImage: a picture kept in a file.
 */
public class FileImage {

    private String fileName;

    public FileImage(String fileName) {
        this.fileName = fileName;
    }
}
