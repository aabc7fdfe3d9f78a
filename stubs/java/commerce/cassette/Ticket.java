package java.commerce.cassette;

import java.commerce.database.RoleKey;

/**
 * Stand-in for the commerce framework's Ticket: what a cassette shows to the wallet gate, naming
 * the role it asks for.
 */
public class Ticket {

    private RoleKey roleKey;

    public Ticket(RoleKey roleKey) {
        this.roleKey = roleKey;
    }

    public RoleKey getRoleKey() {
        return roleKey;
    }
}
