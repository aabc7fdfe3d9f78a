/*
 * Base for card actions: it holds the amount and the local and other purses, leaves prepare,
 * commit, abort and run to subclasses, and provides writeLog for step tracing.
 */
package java.commerce.mondex;

import java.commerce.base.Action;

public abstract class MondexAction implements Action {

  protected long  amount;
  protected MondexPurse  localPurse;
  protected  MondexPurse   remotePurse ;
  
  
  // Logging modes.
  public static final int NOLOGGING = 0; 
  public static final int LOGTOFILE = 1;
  
  /**
   * Logging starts on, and nothing in this class switches it off.
   */
  private int logging = LOGTOFILE; 
  /**
   * Counter per action instance, starting at 1 and advancing only when a line is written.
   */
  private int logMessageNumber = 1;
  
  public void setAmount(long a) {
    amount = a;
  }

  
  public void setOtherPurse(MondexPurse p) {
    this.remotePurse = p;
  }

  public void writeLog(String s) {
    if (logging == LOGTOFILE) {
	// Each entry is a tab-separated counter, epoch milliseconds and message, written to standard
	// error.
	System.err.println("\t" + (logMessageNumber++) + 
			   "\t" + System.currentTimeMillis() + "\t" + s);
    }
  }

  public abstract void prepare();
  public abstract void commit();
  public abstract void abort();
  public abstract void run();
    
}
