/*
 * Runs a payment from the local card to a purse reached over RMI, in two stages: prepare() sets up
 * both purses and commit() moves the value. When the constructor gets an action parameter, it
 * copies the seller host, currency and amount into the shared Administrator; without one,
 * initialize() asks the user for the amount. Every failure goes through showErrMsgAtCardMgr, which
 * sets the static failure flag and shows the Error panel, and each later stage returns early once
 * that flag is set. The two int-array fields carry each purse's reply into the next call on the
 * other purse, so prepare() must run before commit().
 */
package java.commerce.mondex;

import java.commerce.base.ActionParameter;
import java.commerce.smartcards.FailureException;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

public class CardManagerRemoteTransferAction extends MondexAction implements Serializable{

	protected int payerToPayeeBits[];
	protected int payeeToPayerBits[];
	protected String currency;
	/**
	 * Static, so the flag is shared by every instance; initialize() clears it at the start of each
	 * transfer.
	 */
	static boolean failure    = false;
	private boolean							verbose      =    true;
	private RemotePurseServer           remotePurse;
	private WalletAdministrator         walletAdmin;
	private Administrator				admin;
	private long                        amount;
	private ActionParameter				ap;




/**
 * With a non-null parameter, the seller URL's host becomes the RMI server, and the invoice total
 * supplies the currency and amount.
 */
public CardManagerRemoteTransferAction(ActionParameter apn) throws IOException
{
		ap=apn;

		walletAdmin=WalletAdministrator.getWalletAdmin();
		admin=Administrator.getAdmin();
		if (apn!=null){
			admin.setRMIServer(apn.getSeller().getGeneralURL().getHost());
			admin.setCurrency(apn.getInvoice().getTotal().getUnits());
			admin.setAmount(apn.getInvoice().getTotal().getValue());
		}
}


/**
 * Readies the card, checks the personal code and fixes amount and currency; any exception is
 * reported and leaves failure set for prepare().
 */
private void initialize() throws FailureException,IOException
{
	failure = false;
	try
	{
		walletAdmin.getCardReady();

		admin.clearPersonalCode();
		walletAdmin.showMessagePanel("RemoteTransferPersonalCode");
		// The static flag is checked after each panel, so a failure recorded by then stops the
		// setup.
		if (failure) return;
		admin.getLocalPurse().checkPersonalCode(admin.getPersonalCode());
		// Only a transfer built without an action parameter asks the user for the amount.
		if (ap==null){
			admin.clearAmount();
			walletAdmin.showMessagePanel("RemoteTransferInfo");
		}
		if (failure) return;
		amount = admin.getAmount();

	}
	catch (Exception e)
	{
	  showErrMsgAtCardMgr(e);return;
	}
	super.localPurse = admin.getLocalPurse();
	currency = admin.getCurrency();
	System.out.println("amount = " + amount + "currency" + currency);
	// With no currency chosen, the purse's own currency is used and stored back into the
	// Administrator for later steps.
	if (currency == null)
	{
		try
		{
		currency = super.localPurse.getCurrency();
		admin.setCurrency(currency);
		}
		catch (Exception e)
		{
			showErrMsgAtCardMgr(e);return;
		}
	}
}



/**
 * Reports a plain message and sets failure, so later stages stop.
 */
void showErrMsgAtCardMgr (String msg)
{
	failure=true;
	walletAdmin.setErrorMessage(msg);
	walletAdmin.showMessagePanel("Error");


}
void showErrMsgAtCardMgr (Exception e)
{
	failure=true;
	String msg = e.getMessage();
	System.out.println("Ok" + msg);
	if (e instanceof RemoteException)
	{
		// Keeps only the text after the last colon; for example, "a:b: no purse" becomes "Remote
		// side failure:  no purse".
		int index = msg.lastIndexOf(":");
		if (index >=0)
		{
			String temp = msg.substring(index+1);
			msg = "Remote side failure: " + temp;
		}
	}
	e.printStackTrace();
	walletAdmin.setErrorMessage(msg);
	walletAdmin.showMessagePanel("Error");
}




/**
 * Runs initialize(), unlocks and registers the local purse, then finds and registers the remote
 * purse, and starts the payer side; each step returns after reporting an error.
 */
public void prepare()
{



	try
	{
		initialize();
		if (failure) return;

		// A locking state of 4 triggers an unlock with the entered personal code.
		if (super.localPurse.getLockingState() == 4)
		{
			super.localPurse.unlock(admin.getPersonalCode());
		}
		// Both purses are set to pocket 0, so the transfer always uses the first pocket.
		super.localPurse.setCurrentPocket( 0);
	}
	catch (Exception e)
	{
		showErrMsgAtCardMgr(e);return;
	}


	walletAdmin.showMessagePanel("RemoteTransferChecking");
	try{
		super.localPurse.PurseRegister();
		super.localPurse.Register();
		System.out.println("Amount is " + admin.getAmount());
		// A false result from serviceCheck stops the transfer.
		if (!super.localPurse.serviceCheck(true,amount,currency)){
			showErrMsgAtCardMgr("local purse  serviceCheck returned false");
			return;
		}
		// The local purse's register data becomes the payer-to-payee input that commit() sends to
		// the remote purse.
		payerToPayeeBits = super.localPurse.getPaymentRegisterData();
	}
	catch (Exception e)
	{
	   showErrMsgAtCardMgr(e);return;
	}

	// Look up the remote purse server
	try{
		String theRMIServer = admin.getRMIServer();
		System.out.println("theRMIServer = " + theRMIServer);
		// If setting the RMI security manager throws, the error is shown and a new
		// SecurityException goes to the outer catch, which reports it and returns.
		try{
		    if (!admin.isSecurityManagerSet())
		        admin.setSecurityManager(new RMISecurityManager());
		}catch (java.lang.SecurityException e_sm){ showErrMsgAtCardMgr(e_sm);throw new java.lang.SecurityException();}
		// Binds to the object registered as "RemotePurse" on the chosen RMI host.
		remotePurse=(RemotePurseServer) Naming.lookup("rmi://" + theRMIServer + "/RemotePurse");
		remotePurse.initializeRemotePurse();
		remotePurse.setCurrentPocket( 0);

		remotePurse.PurseRegister();
		remotePurse.Register();

			if (!remotePurse.serviceCheck(false,amount,currency)){
				showErrMsgAtCardMgr("remote purse serviceCheck returned false");
				return;
			}
			// The remote register data feeds paymentStartPayer below.
			payeeToPayerBits = remotePurse.getPaymentRegisterData();
		}catch (Exception e){System.out.println("Remote Purse " + e.getMessage());
		 showErrMsgAtCardMgr(e);return;
		}

	try
	{
		System.out.println("paymentStartPayer");
		// Starts the payer side with the remote purse's register data and identity, so the remote
		// purse must already be registered.
		super.localPurse.paymentStartPayer(payeeToPayerBits,
											amount,
											true,
											currency,
											remotePurse.getRemotePurseID(),
											remotePurse.getRemotePurseClass(),
										   remotePurse.getRemotePurseParams(),
										   remotePurse.getRemotePurseNarrative());
	}
	catch (Exception e)
	{
		showErrMsgAtCardMgr(e);return;
	}

	System.out.println("down system");
}

/**
 * The purses exchange messages in a fixed order: payee start, payer request, payee value, payer
 * ack. Each reply feeds the next call, so the order cannot change. Both purses are powered down
 * whether or not the steps worked; remote powerDown errors are ignored so that the local purse is
 * still powered down.
 */
public void commit()
{
	// A failure recorded in prepare() skips the whole exchange, including power-down.
	if (failure)
		return;
	System.out.println("what about here");
	try{
		walletAdmin.showMessagePanel("RemoteTransferInProgress");
		System.out.println("paymentStartPayee");
		payeeToPayerBits = remotePurse.paymentStartPayee(
						payerToPayeeBits,
						amount,
						currency,
						false);
		System.out.println("paymentRequest");
		payerToPayeeBits = super.localPurse.paymentRequest(payeeToPayerBits);
		System.out.println("paymentValue");
		payeeToPayerBits = remotePurse.paymentValue(payerToPayeeBits);
		System.out.println("payeeToPayerBits");
		super.localPurse.paymentAck(payeeToPayerBits);
		walletAdmin.showMessagePanel("RemoteTransferComplete");
	}
	catch ( RemoteException re ) {
	 showErrMsgAtCardMgr(re);return;
	}
	catch ( Exception e ){
	 showErrMsgAtCardMgr(e);return;
	}
	finally {
	 try{remotePurse.powerDown();}catch (Exception e){}
	 try{super.localPurse.powerDown();}catch (Exception e){showErrMsgAtCardMgr(e);}
	}



}

/**
 * Both are empty, so an abort does no rollback or power-down.
 */
public void run(){}

public void abort(){}
}
