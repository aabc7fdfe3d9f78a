/*
 * Builds one instance of each message panel when constructed and registers it under a string tag.
 * The panels are then handed out by tag, or as enumerations of all tags and all panels. Storage
 * and lookup come from the Manager base through add, tags, members and retrieve.
 */
package java.commerce.mondex;

import java.awt.Component;
import java.util.Enumeration;

class MondexMessagePanelManager extends Manager {

    MondexMessagePanelManager() {
	add("AddValueAmount",
				new AddValueAmountMessagePanel());
	add("AddValueConnecting",
				new AddValueConnectingMessagePanel());
	add("AddValuePersonalCode",
				new AddValuePersonalCodeMessagePanel());
	add("AddValueChecking",
				new AddValueCheckingMessagePanel());
	add("AddValueInProgress",
				new AddValueInProgressMessagePanel());
	add("AddValueComplete",
				new AddValueCompleteMessagePanel());
	add("Cancel", new CancelMessagePanel());
	add("ChangeCodeOldId",
				new ChangeCodeOldIdMessagePanel());
	add("ChangeCodeNewId",
				new ChangeCodeNewIdMessagePanel());
	add("ChangeCodeSuccessful",
				new ChangeCodeSuccessfulMessagePanel());
	add("InsufficientFunds",
				new InsufficientFundsMessagePanel());
	add("RemoteTransferAmount",
				new RemoteTransferAmountMessagePanel());
	add("RemoteTransferInfo",
				new RemoteTransferInfoMessagePanel());
	add("RemoteTransferPersonalCode",
				new RemoteTransferPersonalCodeMessagePanel());
	// The same panel class is registered a second time with its own title and prompt. The plain
	// and error versions are separate instances under different tags.
	add("RemoteTransferPersonalCodeError",
							    new RemoteTransferPersonalCodeMessagePanel
					("Personal Code Error", "Please re-enter code " +
						"to transfer value:"));
	add("RemoteTransferChecking",
				new RemoteTransferCheckingMessagePanel());
	add("RemoteTransferInProgress",
				new RemoteTransferInProgressMessagePanel());
	add("RemoteTransferComplete",
				new RemoteTransferCompleteMessagePanel());
	add("ShowBalance",
				new ShowBalanceMessagePanel());
	add("ShowStatement",
				new ShowStatementMessagePanel());
	add("NoCardFound",
				new NoCardFoundMessagePanel());
	add("Unlock",
				new UnlockMessagePanel());
	add("LookingForCard",
				new LookingForCardMessagePanel());
	add("ChangeCurrency",
				new ChangeCurrencyMessagePanel());
	add("Error",
				new ErrorMessagePanel());
    }

    public Enumeration getMessagePanelNames() {
	return(tags());
    }

    public Enumeration getMessagePanels() {
	return(members());
    }

    /**
     * The stored object is cast to Component, so every registered value must be an AWT component.
     * What an unknown tag yields depends on retrieve.
     */
    public Component getMessagePanel(Object tag) {
	return((Component) retrieve(tag));
    }
}
