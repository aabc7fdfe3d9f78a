package java.commerce.base;

import java.commerce.cassette.Ticket;

/**
 * Stand-in for the commerce framework's WalletGate: gives the wallet's user permit to a ticket of
 * the user's role, "user-role", and nothing to any other.
 */
public class WalletGate {

    private WalletUserPermit permit;

    public WalletGate(WalletUserPermit permit) {
        this.permit = permit;
    }

    public WalletUserPermit getWalletUserPermit(Ticket ticket) {
        if (ticket.getRoleKey().getName().equals("user-role")) {
            return permit;
        }
        return null;
    }
}
