/*
 * A button that starts the change-currency flow. Its images come from fixed paths under
 * images/buttons.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Image;
import java.awt.Toolkit;

//dummy class used by the GUI which provides a graphical button for the Change Currency function

class ChangeCurrencyGraphicalButton extends GraphicalButton implements Runnable{

	ChangeCurrencyGraphicalButton(){
	
		super();
		
		Toolkit toolkit=getToolkit();
		Image up = toolkit.getImage("images/buttons/change.currency.gif");
		Image down = toolkit.getImage("images/buttons/change.currency.dn.gif");
		Image disabled = toolkit.getImage("images/buttons/change.currency.dis.gif");
		setUpImage(up);
		setDownImage(down);
		setDisabledImage(disabled);
		enable();
	}
	
	/**
	 * A release that the parent accepts starts changeCurrency() on a new thread, keeping the event
	 * thread free. The method returns true in every case.
	 */
	public boolean mouseUp(Event e,int x, int y){
		if(super.mouseUp(e,x,y)){
			Thread t = new Thread(this);
			t.start();
		}
		return true;
	}
	
	/**
	 * Exceptions are only printed, so no error panel appears.
	 */
	public void run(){
	
		try{
		WalletAdministrator walletAdmin = WalletAdministrator.getWalletAdmin();
		walletAdmin.changeCurrency();
		}catch (Exception ex){
		ex.printStackTrace();
		}
	}
}
