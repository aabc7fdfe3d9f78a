/*
 * Non-modal administration dialog. The constructor installs a menu bar on the parent frame and
 * calls start, which builds the layout: a top row with logo and currency status, the control
 * panel, and a bordered message area. showMessagePanel then swaps the message area's content by
 * name through MondexMessagePanelManager, lays the new panel out, fills the currency status once a
 * local purse exists, and packs and shows the dialog.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.io.IOException;

public class MondexAdminGUI extends Dialog {

    /**
     * Field initialisers run before the constructor body, so these components exist when start
     * uses them.
     */
    LogoPanel		logoPanel = new LogoPanel();
    ControlPanel	controlPanel = new ControlPanel();
    Panel		messageArea = new Panel();
    Panel		displayPanel = new Panel();

    MondexMessagePanelManager	messagePanelManager;
    /**
     * Until showMessagePanel runs, the message area shows this empty panel.
     */
    Component	messagePanel = new EmptyMessagePanel();
    CurrencyStatusPanel			currencyStatusPanel;

    public MondexAdminGUI(Frame parent) {
          super(parent,"Mondex Administration",false);
	MenuBar mb = new MenuBar();
	// The menu bar goes on the parent frame, not on this dialog, replacing any bar the frame had.
	parent.setMenuBar(mb);
	Menu m1 = new Menu("one");
	Menu m2 = new Menu("two");
	mb.add(m1);
	mb.add(m2);
	m1.add(new MenuItem("M1"));
	m2.add(new MenuItem("M1"));
	
	messagePanelManager = new MondexMessagePanelManager();
	// The dialog is built here but not shown; showMessagePanel packs and shows it.
	start(); // Build the admin GUI
    }
    
    public CurrencyStatusPanel getCurrencyStatusPanel() {
        return currencyStatusPanel;
    }



    public void start() {
	Container	logoAndStatusPanel;
		
	logoAndStatusPanel = new CardManagerTopPanel();
	currencyStatusPanel = new CurrencyStatusPanel();


	messageArea.setLayout(new BorderLayout());
	messageArea.add("Center",new EtchedBorder(messagePanel));
	
	displayPanel.setLayout(new BorderLayout(0,20));
	logoAndStatusPanel.add(logoPanel);
	logoAndStatusPanel.add(currencyStatusPanel);
	
	displayPanel.add("North",logoAndStatusPanel);
	displayPanel.add("Center",controlPanel);
	displayPanel.add("South",messageArea);

	setLayout(new BorderLayout());
	add("North", new Label("    "));
	add("West", new Label("    "));
	add("Center", displayPanel);
	add("East", new Label("    "));
	add("South", new Label("    "));	    
    } 
    


    /**
     * Only records the component; the display changes when showMessagePanel adds it.
     */
    public void setMessagePanel(Component p) {
	messagePanel = p;
    }

    
    /**
     * Synchronized so that callers on different threads cannot interleave the remove, layout and
     * add steps. Throws IOException as declared by the panel lookup path.
     */
    public synchronized void showMessagePanel(String messageName) throws IOException {
	// The old panel is removed first, so the Center slot holds only the new one.
	removeCurrentMessagePanel();
	setMessagePanel(messagePanelManager.getMessagePanel(messageName));
           // We set up the panel here before making it visible
	((MondexMessagePanel) messagePanel).layoutPanel();
	// The pocket table is filled once, as soon as a local purse is known (after
	// the start panel's recovery).
	if (currencyStatusPanel.getComponentCount() == 0 && Administrator.getAdmin().getLocalPurse() != null)
	    currencyStatusPanel.layoutPanel();
        
        // A new border is wrapped around each panel, because the old one was removed with
        // removeAll.
        EtchedBorder etchedBorder = new EtchedBorder(messagePanel);
      
	messageArea.add("Center",etchedBorder);
	// pack resizes the dialog to the new panel before show makes it visible.
	pack();
	show();
    }
    

    
    private void removeCurrentMessagePanel() {
	messageArea.removeAll();
    }

    
    /**
    * Hides and disposes of the dialog.
    */
    public void stop () {
      hide();
      dispose();
    }
    
}
