package java.commerce.mondex;

import java.commerce.smartcards.FailureException;
import java.io.IOException;

/**
 * Common base class for the administrators.  Implemented
 * as a singleton. The administrator performs the management
 * operations on the card: Lock, Unlock, change code, etc.
 * <P>
 * This is a template of the structure consisting of non-functional
 * stubs.
 */
public class Administrator
{
   /**
    * Created on the first getAdmin call.
    */
   private static Administrator admin = null;

   private String theRMIServerName;
   protected MondexPurse theLocalPurse;
   private String thePersonalCode;
	private String theCurrency;

   /**
    * User interface kinds stored in usrType; GUIUSR is the default.
    */
   public static final int HTMLUSR = 2;
   public static final int COMMANDLINEUSR = 1;
   public static final int GUIUSR = 0;

   private int failStep;
   private int usrType = GUIUSR;

   /**
    * -1 means no amount entered yet; getAmount waits while it holds.
    */
   protected long theAmount = -1L;
	protected boolean initialized = false;
	
	/**
	 * Starts true, so setSecurityManager installs nothing until this flag is cleared.
	 */
	protected boolean securityManagerSet = true;

   // Singleton - the instance is obtained through getAdmin().
   protected Administrator()
   {
   }

   /**
    * Returns the singleton instance of the Administrator.
    * @return the Administrator instance.
    */
   public static Administrator getAdmin()
   {
      if (admin == null)
      {
         admin = new Administrator();
      }
      return (admin);
   }

	public void setSecurityManager(SecurityManager sm){
		if(!securityManagerSet){
			System.setSecurityManager(sm);
			securityManagerSet = true;
		}
	}

	public boolean isSecurityManagerSet(){
		return(securityManagerSet);
	}

   /**
    * Returns the mondex purse associated with this smart card.
    * @return the purse associated with this card.
    */
   protected MondexPurse getLocalPurse()
   {
      return (theLocalPurse);
   }

   protected void setLocalPurse(MondexPurse card)
   {
      theLocalPurse = card;
      return;
   }

   protected int getFailStep()
   {
      return (failStep);
   }

   protected void setFailStep(int failStep)
   {
      this.failStep = failStep;
      return;
   }

   protected int getUsrType()
   {
      return (usrType);
   }
   
   protected void setUsrType(int usrType)
   {
      this.usrType = usrType;
   }

   /**
    * Waits while no code is stored, until setPersonalCode stores one. A stored code is returned
    * at once, so a prompt for a new code clears the stored one first.
    */
   protected synchronized String getPersonalCode()
   {
      while (thePersonalCode == null)
      {
         try
         {
            this.wait();
         } catch (Exception e)
         {
            System.out.println("Flushing input");
         }
      }
      return (thePersonalCode);
   }

   /**
    * notify wakes a single waiting thread.
    */
   protected synchronized void setPersonalCode(String thePersonalCode)
   {
      System.out.println("Personal code is in:");
      this.thePersonalCode = thePersonalCode;
      this.notify();
      return;
   }

   protected void clearPersonalCode()
   {
      thePersonalCode = null;
      return;
   }

   public String getRMIServer()
   {
      return (theRMIServerName);
   }

   public void setRMIServer(String theRMIServerName)
   {
      // Stores a copy; a null name throws NullPointerException.
      this.theRMIServerName = new String(theRMIServerName);
      return;
   }

   /**
    * Waits while the amount is -1, until setAmount stores one.
    */
   protected synchronized long getAmount()
   {
      while (theAmount == -1)
      {
         try
         {
            wait();
         } catch (Exception e)
         {
         }
      }
      return (theAmount);
   }

   protected synchronized void setAmount(long theAmount)
   {
      this.theAmount = theAmount;
      this.notify();
      return;
   }

   /**
    * Restores the -1 marker so the next getAmount waits for new input.
    */
   protected void clearAmount()
   {
      theAmount = -1;
      return;
   }

	public String getCurrency()
	{
		return(theCurrency);
	}

	public void setCurrency(String currency)
	{
		theCurrency = currency;
		return;
	}

	/**
	 * Needs a local purse. The currency field is updated before the purse call, so it changes even
	 * if that call throws.
	 */
	public void setCurrency(String currency, int currentPocket)
		throws FailureException, IOException
	{
		theCurrency = currency;
		theLocalPurse.setCurrentPocket(currentPocket);
		return;
	}

   /**
    * Lock the card.
    */
   public void lockCard()
       throws FailureException, IOException
   {
      // Does nothing in this class.
      return;
   }

   /**
    * Unlock the card.
    */
   public void unlockCard()
       throws FailureException, IOException
   {
      return;
   }

   /**
    * Change the personal code.
    */
   public void changeCode()
       throws FailureException
   {
      return;
   }

   /**
    * Change the currency.
    */
   public void changeCurrency()
       throws FailureException
   {
      return;
   }

   /**
    * Display the current balance.
    */
   public void showBalance()
       throws FailureException
   {
      return;
   }

   /**
    * Display the current statement.
    */
   public void showStatement()
       throws FailureException
   {
      return;
   }

   /**
    * Save the current statement.
    */
   public void saveStatement()
       throws FailureException
   {
      return;
   }

   /**
    * Add to the purse.
    */
   public void addValue()
       throws FailureException
   {
      return;
   }

   /**
    * Transfer value remotely.
    */
   public void remoteTransfer()
       throws FailureException, IOException
   {
      return;
   }

	/**
	 * Handle errors or exceptions.
	 * @param exception the error or exception.
	 */
	public void handleExceptionOrError(Exception exception)
	{
		return;
	}
}
