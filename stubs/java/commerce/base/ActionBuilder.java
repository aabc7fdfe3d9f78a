package java.commerce.base;

/**
 * Stand-in for the commerce framework's ActionBuilder: the wallet hands it a JCM and its gate,
 * asks it which protocols it takes, and runs it.
 */
public interface ActionBuilder {

    public void setJCM(JCM jcm) throws Exception;
    public void setWalletGate(WalletGate wgate);
    public boolean canUseProtocol(Protocol prot);
    public void execute() throws Exception;
}
