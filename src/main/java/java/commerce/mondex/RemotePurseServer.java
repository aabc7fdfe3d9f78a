/*
 * Declares the remote operations a purse server offers over Java RMI. RemotePurse implements them,
 * and RemotePurse_Skel sends incoming calls to them by operation number. Every method declares
 * RemoteException, as RMI requires for remote interface methods. Clients must call
 * initializeRemotePurse before the purse methods, because the implementation creates its purse
 * there.
 */
package java.commerce.mondex;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Adding, removing or renaming a method here changes the skeleton's operation table and hash, so
 * RemotePurse_Skel must be changed to match.
 */
public interface RemotePurseServer extends Remote
{
   public void initializeRemotePurse() throws RemoteException;

   public String getRemotePurseID()throws RemoteException;

   public int getRemotePurseParams()throws RemoteException;

   public int getRemotePurseClass()throws RemoteException;

   public String getRemotePurseNarrative()throws RemoteException;

   public void powerDown()throws RemoteException;

   public long  getValue()throws RemoteException ;
              
   public String getCurrency() throws RemoteException ;
             
   public void setCurrentPocket(int pNum)throws RemoteException ;
              
   public void PurseRegister() throws IOException, RemoteException;
              
   public void Register()throws RemoteException ;
              
   public boolean serviceCheck(boolean outgoing, long amount,
                               String systemOwnerId)throws RemoteException ;
        
   public int[] getPaymentRegisterData()throws RemoteException ;
             
   public int[]  paymentStartPayee(int[] amountOutstanding, long amount,
                                   String otherData, boolean outgoing)throws RemoteException ;
              
   /**
    * This argument order fixes the order in which the skeleton reads the arguments from the call
    * stream.
    */
   public void paymentStartPayer(int[] amountOutstanding, long amount,
                                 boolean outgoing, String info, String currencyId,
                                 int amountExponent, int amountLength,
                                 String otherData)throws RemoteException ;
             
   public int[]  paymentValue(int[] amountOutstanding)throws RemoteException ;
          
   public int[] paymentRequest(int[] amountOutstanding)throws RemoteException ;
              
   public void paymentAck(int[] amountOutstanding)throws RemoteException ;
              
   public boolean hasPendingException()throws RemoteException ;
              
   public boolean isExpectingPaymentRequest()throws RemoteException ;
          
   public boolean isExpectingPaymentValue()throws RemoteException ;
                
   public int[] failedPaymentRequest()throws RemoteException ;
              
   public int[] paymentResume()throws RemoteException ;
                
   public int getExceptionCount()throws RemoteException ;

   public String f(String host)throws RemoteException;
}
