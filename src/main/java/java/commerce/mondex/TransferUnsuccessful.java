/*
 * IOException for a failed transfer that keeps the reason text and an optional error number, which
 * stays 0 when not given.
 */
package java.commerce.mondex;

import java.io.IOException;

class TransferUnsuccessful extends IOException {

   public String failureReason = "";
   public int errno;

   TransferUnsuccessful(String why) {
      super(why);
      failureReason = why;
   }

   TransferUnsuccessful(int errno, String why) {
      this(why);
      failureReason = why;
      this.errno = errno;
   }
}
