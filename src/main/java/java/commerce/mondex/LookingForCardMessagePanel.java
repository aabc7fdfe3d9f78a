/*
 * Start-up message panel, sized 525 by 70, whose layoutPanel both builds the view and works with
 * the card. It places an icon and welcome title above a status line, asks the Administrator for
 * the local purse, changes the status to "Reader found", and then runs a recovery action if one is
 * pending. Any exception from the recovery is printed to the console and swallowed, so the panel
 * still lays out. MondexAdminGUI.showMessagePanel calls layoutPanel before it fills the pocket
 * table.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class LookingForCardMessagePanel extends MondexMessagePanel {

  LookingForCardMessagePanel() {
    super.setWidth(525);
    super.setHeight(70);
  }

  public void layoutPanel() {
    Container topPanel;
    Container bottomPanel;
    Image image;
    Component icon;
    Component title;
    Label text;
    MondexWalletRecoveryAction action;
    
    topPanel = new Panel();
    bottomPanel = new Panel();

    image = getToolkit().getImage("images/icons/remotexfer.gif");
    title = new Label("Welcome to CardManager");
    text = new Label("Looking for card in readers");

    title.setFont(titleFont);
    text.setFont(plainFont);

    icon = new ImageCanvas(image);
    icon.resize(22,16);
    topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    topPanel.add(icon);
    topPanel.add(title);
    bottomPanel.add("Center",text);
    setLayout(new BorderLayout());
    add("North",topPanel);
    add("South",bottomPanel);

    Administrator a = Administrator.getAdmin();
    a.getLocalPurse();
    // The status is replaced as soon as getLocalPurse returns, before the dialog is packed and
    // shown, so the "Looking for card" text may never be visible.
    text.setText("Reader found");

    try {
      // A fresh parameter with all fields null is enough for recovery.
      action = new MondexWalletRecoveryAction(new MondexActionParameter());
      try {
        // prepare and commit run only when isRecoverable reports a recovery to do, and prepare
        // always runs before commit.
        if (action.isRecoverable()) {
	  action.prepare();
	  action.commit();
        }
      } finally {
        // The finally block ends the session whether the recovery ran, was skipped or threw.
        action.endSession();
      }
    } catch (Exception e) {
            System.out.println("Exception " + e);
            e.printStackTrace();

    }
  }
}
