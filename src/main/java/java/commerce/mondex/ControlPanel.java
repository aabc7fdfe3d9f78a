/*
 * Builds the wallet's toolbar of nine image buttons, each resized to 50 by 62 and wrapped in its
 * own centred FlowLayout panel, then laid out by a nine-column GridLayout. The constructor does
 * all the work through setup, and the order of the add calls fixes the left-to-right order of the
 * buttons. Adding or removing a button takes a field, a wrapper panel and an add call, and may
 * also need the column count changed.
 */
package java.commerce.mondex;

import java.awt.Panel;

class ControlPanel extends java.awt.Panel {

    // amount install, alter or perform transaction type buttons
    private ShowBalanceGraphicalButton showBalanceButton;
    private ShowStatementGraphicalButton showStatementButton;
    private SaveStatementGraphicalButton saveStatementButton;

    private AddValueGraphicalButton addValueButton;
    private RemoteTransferGraphicalButton remoteTransferButton;

    private LockUnlockGraphicalButton lockUnlockButton;
    private ChangeCodeGraphicalButton changeCodeButton;
    private ChangeCurrencyGraphicalButton changeCurrencyButton;

    private CloseWindowGraphicalButton closeWindowButton;

    // common font etc
    java.awt.Font buttonFont = new java.awt.Font("Helvetica", java.awt.Font.PLAIN, 12);

    public ControlPanel() {
        setup();
    }


    /**
     * Each button goes into a wrapper panel rather than straight into the grid, because a
     * GridLayout cell stretches whatever it holds to the cell size. The FlowLayout instead places
     * the button at its own size, centred, with 5-pixel horizontal gaps and no vertical gap.
     */
    private void setup() {

        // wallet buttons
        showBalanceButton = new ShowBalanceGraphicalButton();
        // 50 by 62 is the size given to every button here; the button draws its current image from
        // the top-left corner of that area.
        showBalanceButton.resize(50, 62);

        java.awt.Panel showBalancePanel = new java.awt.Panel();
        showBalancePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        showBalancePanel.add(showBalanceButton);

        showStatementButton = new ShowStatementGraphicalButton();
        showStatementButton.resize(50, 62);

        java.awt.Panel showStatementPanel = new java.awt.Panel();
        showStatementPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        showStatementPanel.add(showStatementButton);

        saveStatementButton = new SaveStatementGraphicalButton();
        saveStatementButton.resize(50, 62);

        java.awt.Panel saveStatementPanel = new java.awt.Panel();
        saveStatementPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        saveStatementPanel.add(saveStatementButton);


        // Value-transfer buttons follow the same wrap-and-size pattern as the viewing buttons
        // above.
        addValueButton = new AddValueGraphicalButton();
        addValueButton.resize(50, 62);

        Panel addValuePanel = new Panel();
        addValuePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        addValuePanel.add(addValueButton);

        remoteTransferButton = new RemoteTransferGraphicalButton();
        remoteTransferButton.resize(50, 62);

        Panel remoteTransferPanel = new Panel();
        remoteTransferPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        remoteTransferPanel.add(remoteTransferButton);

        lockUnlockButton = new LockUnlockGraphicalButton();
        lockUnlockButton.resize(50, 62);

        Panel lockUnlockPanel = new Panel();
        lockUnlockPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        lockUnlockPanel.add(lockUnlockButton);

        changeCodeButton = new ChangeCodeGraphicalButton();
        changeCodeButton.resize(50, 62);

        Panel changeCodePanel = new Panel();
        changeCodePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        changeCodePanel.add(changeCodeButton);

        changeCurrencyButton = new ChangeCurrencyGraphicalButton();
        changeCurrencyButton.resize(50, 62);

        Panel changeCurrencyPanel = new Panel();
        changeCurrencyPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        changeCurrencyPanel.add(changeCurrencyButton);

        closeWindowButton = new CloseWindowGraphicalButton();
        closeWindowButton.resize(50, 62);

        Panel closeWindowPanel = new Panel();
        closeWindowPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));
        closeWindowPanel.add(closeWindowButton);

        // Zero rows with nine columns lets GridLayout add rows as needed: the nine panels below
        // fill exactly one row, and a tenth would start a second row.
        setLayout(new java.awt.GridLayout(0, 9, 0, 0));
        // The add order sets the left-to-right order, so the close button ends up in the last
        // cell.
        add(showBalancePanel);
        add(showStatementPanel);
        add(saveStatementPanel);
        add(addValuePanel);
        add(remoteTransferPanel);
        add(lockUnlockPanel);
        add(changeCodePanel);
        add(changeCurrencyPanel);
        add(closeWindowPanel);

    }
}
