/*
 * setJCM wraps the given JCM in a MondexJCM, and setWalletGate obtains a user permit from the
 * gate; execute depends on both. execute loads the instrument protocols, warns about and then
 * picks the first instrument and its first protocol, builds a MondexActionParameter, and
 * dispatches on the JCM command. If no permit was obtained, execute returns without doing
 * anything. Empty lists and transaction failures are reported in dialogs; an IOException while
 * loading becomes a TransactionException.
 */
package java.commerce.mondex;

import java.commerce.base.ActionBuilder;
import java.commerce.base.InstrumentProtocols;
import java.commerce.base.JCM;
import java.commerce.base.MultimediaFactory;
import java.commerce.base.Protocol;
import java.commerce.base.PurchaseProtocol;
import java.commerce.base.TransactionException;
import java.commerce.base.WalletGate;
import java.commerce.base.WalletUserPermit;
import java.commerce.cassette.Ticket;
import java.commerce.database.RoleKey;
import java.commerce.database.RowID;
import java.commerce.gui.InfoDialog;
import java.io.IOException;

/*
 * Creates a MondexActionParameter and a list of protocols that
 * can be used with ActionHandler
 */


public class MondexCMActionBuilder implements ActionBuilder {

  MondexJCM jcm;
  RowID actionBID;
  WalletGate wgate;
  WalletUserPermit wallet;
  MultimediaFactory mmfactory;

  InstrumentProtocols[] instProtocols;

  /**
   * Stays -1 until execute selects instrument 0.
   */
  int currentInstProts = -1; 

  public void setJCM( JCM jcm ) throws Exception {
    // Wrapping in MondexJCM supplies the command, merchant and invoice that execute reads.
    this.jcm = new MondexJCM(jcm);
  }

  public JCM getJCM() {
    return this.jcm;
  }

  public void setID(RowID id) { 
    this.actionBID = id;
  }
  
  public RowID getID() {
    return actionBID;
  }

  public String[] getJCMDescription() {
    // No description is provided.
    return null;
  }

  public void setWalletGate(WalletGate wgate) {
    this.wgate = wgate;
    // The permit is requested with a "user-role" ticket; if the gate returns null, execute does
    // nothing.
    this.wallet = this.wgate.getWalletUserPermit(new Ticket(new RoleKey("user-role")));
  }

  public WalletGate getWalletGate() {
    return this.wgate;
  }

  public boolean canUseProtocol(Protocol prot) {
    // Only protocols that are both Mondex protocols and purchase protocols are accepted.
    if (prot instanceof MondexProtocolInterface &&
        prot instanceof PurchaseProtocol ) {
      return true;
    }
    else {
      return false;
    }
  }

  public MultimediaFactory getMultimediaFactory() { 
    return mmfactory;
  }

  public void execute() throws Exception {
      // Without a permit execute returns silently, leaving instProtocols and mmfactory unchanged.
      if( wallet == null ) {
        return;
      }

      if( wallet != null ) {
        
        mmfactory = wallet.getMultimediaFactory();
        
        try {
          instProtocols = wallet.getInstrumentProtocols(jcm, this);
        } catch( IOException ioex ) {
	  // IOException is rethrown as TransactionException, which leaves execute because it is thrown
	  // outside the try below.
	  throw new TransactionException("Cannot read instrumentprotocols " + ioex);
        }

        // With no instruments or no protocols a dialog is shown and execute returns without
        // throwing.
        if( instProtocols.length <= 0 ) {
          InfoDialog.doDialog( "Error",
			       "You do not have a Mondex card created" );
          return;
        }

        if( instProtocols[0].protocols.length <= 0 ) {
          InfoDialog.doDialog( "Error",
			       "You do not have any Mondex protocols.");
          return;
        }
        
        // More than one instrument or protocol only produces a warning; execution continues with
        // index 0.
        if( instProtocols.length > 1 ) {
          InfoDialog.doDialog( "Warning",
			       "You have more than one created Mondex instrument.  Using first one." );
        }

        if( instProtocols[0].protocols.length > 1 ) {
          InfoDialog.doDialog( "Warning",
			       "You have more than one Mondex protocol installed.  Using first one." );
        }

        currentInstProts = 0;
        // The chosen protocol index is stored on the shared InstrumentProtocols entry, which the
        // parameter below also carries.
        instProtocols[currentInstProts].selectedProtocol = 0;

      }
      

      MondexActionParameter p = new MondexActionParameter(
					     jcm.getMerchant(),
					     jcm.getInvoice(),
					     instProtocols[currentInstProts],
					     this );

      InstrumentProtocols aipi = instProtocols[currentInstProts];
      // The selected protocol is cast to MondexProtocolInterface so that uploadValue or
      // downloadValue can be called on it.
      MondexProtocolInterface acp = 
        (MondexProtocolInterface)aipi.protocols[aipi.selectedProtocol];

      try {
        // UploadValue uploads value and DownloadValue downloads it. Any other command only shows
        // an error. Transaction failures are shown in a dialog, not thrown.
        switch( jcm.getCommand() ) {
        case MondexJCM.COMMAND_UPLOADVALUE:
          acp.uploadValue(aipi.instrument, p );
          break;
        case MondexJCM.COMMAND_DOWNLOADVALUE:
          acp.downloadValue(aipi.instrument, p );
          break;
        default:
          InfoDialog.doDialog( "Error",
			       "The Command qualifier in the jcm is incorrect." );
          break;
        }
      } catch( TransactionException tex ) {
        // Only TransactionException is caught here; other exceptions from the protocol propagate
        // out of execute.
        InfoDialog.doDialog( "Error",
			     "Bad Transaction: "+tex );
      }
      
    }

  public InstrumentProtocols[] getInstruments() {
    return this.instProtocols;
  }

  public void refreshDependencies() {
    try {
      // Reloads the list but keeps currentInstProts; any failure is ignored and the previous array
      // stays in place.
      instProtocols = wallet.getInstrumentProtocols(jcm, this);
    } catch( Exception ex ) {
      //ignore
    }
  }

  public String getStatus() {
    // The status is always "Processing", whatever state the builder is in.
    return "Processing";
  }
  
}
