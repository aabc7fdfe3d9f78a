package java.commerce.mondex;

import java.commerce.base.Action;
import java.commerce.base.ActionParameter;
import java.commerce.base.ActionResult;
import java.commerce.base.Instrument;
import java.commerce.base.PurchaseProtocol;
import java.commerce.base.TransactionException;

public class MondexProtocol implements PurchaseProtocol, MondexProtocolInterface{

    boolean isCanceled = false;
    Mondex instrument;
    Action action;
    ActionParameter ap;

    public MondexProtocol(){
    }


    /**
     * A new remote transfer action is built on each call, before the instrument type check. A
     * construction failure is therefore reported first. prepare always runs, and commit is skipped
     * only when prepare set a result with return code -100.
     */
    public ActionResult actUpon (Instrument instrument, ActionParameter ap) 
        throws TransactionException
    {
        this.ap=ap;
	try{
	    action=new MondexWalletRemoteTransferAction(ap);
	}catch(Exception e){
	    throw new TransactionException("Cannot create wallet remote transfer action: "+e);
	}
	if (instrument instanceof Mondex)
	{
	    this.instrument = (Mondex) instrument;
	    prepare_guts();
	    // -100 marks a canceled action
	    if (ap.getResult() == null || ap.getResult().getReturnCode() != -100) 
	    	commit_guts();
            // The returned result is the one held by ap, after any commit.
            return ap.getResult();
	}
	else throw new TransactionException
	    ("Instrument must implement Mondex to work with Mondex protocol");
    }
    
    public boolean canUseInstrument(Instrument instrument)
    {
	if (instrument instanceof Mondex)
	    return true;
	else return false;
    }
    public String getName() {return "Mondex";}

    
    /**
     * This uses the action stored by the last actUpon or downloadValue call.
     */
    public void prepare_guts()
    {
	action.prepare();
    }
    
    public void commit_guts()
    {System.out.println("in MondexProtocol, doing commit");
	action.commit();
    }

    /**
     * Same prepare-then-commit rule as actUpon, but with an add-value action, on the card readied
     * as the Add Value button readies it. No result is returned; the caller reads it from ap.
     */
    public void downloadValue(Instrument instrument, MondexActionParameter ap) 
        throws TransactionException{
	this.ap=ap;
	try{
	    action=new MondexWalletAddValueAction();
	}catch(Exception e){
	    throw new TransactionException("Cannot create wallet add value action: "+e);
	}
	if (instrument instanceof Mondex)
	{
	    this.instrument = (Mondex) instrument;
	    try {
		WalletAdministrator.getWalletAdmin().getCardReady();
	    } catch (Exception e) {
		throw new TransactionException("No Mondex card ready: "+e);
	    }
	    prepare_guts();
	    if (this.ap.getResult() == null || this.ap.getResult().getReturnCode() != -100) commit_guts();  
	}else throw new TransactionException
	    ("Instrument must implement Mondex to work with Mondex protocol");
	
    }

    /**
     * This delegates to actUpon and discards its ActionResult.
     */
    public void uploadValue(Instrument instrument, MondexActionParameter mondexAP) 
        throws TransactionException  {
	actUpon(instrument, mondexAP);
    }

}
