package java.commerce.database;

/**
 * Stand-in for the commerce framework's RoleKey: the name of a role in the wallet.
 */
public class RoleKey {

    private String name;

    public RoleKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
