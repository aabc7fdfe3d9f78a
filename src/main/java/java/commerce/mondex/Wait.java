/*
 * Sleeps the current thread for msec milliseconds; an interruption silently ends the sleep early.
 */
package java.commerce.mondex;

public class Wait {

   public static void sleep(int msec) {
      try {
         Thread.currentThread().sleep(msec);
      } catch (InterruptedException e) {
      }
   }
}
