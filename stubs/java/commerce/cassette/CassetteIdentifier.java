package java.commerce.cassette;

/**
 * Stand-in for the commerce framework's CassetteIdentifier: a cassette's name and version.
 */
public class CassetteIdentifier {

    private String name;
    private int majorVersion;
    private int minorVersion;

    public CassetteIdentifier(String name, int majorVersion, int minorVersion) {
        this.name = name;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }
}
