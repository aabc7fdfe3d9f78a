package java.commerce.smartcards;

/**
 * Stand-in for the smart card framework's ISOCommand: one command to a card (CLA, INS, P1, P2 and
 * data) and, once sent, the card's status and reply.
 */
public class ISOCommand {

   /**
    * CLA, INS, P1 and P2.
    */
   public int[] command;
   public ISOCardoutputStream data = new ISOCardoutputStream();
   public int lengthIn;
   public int lengthExpected;

   /**
    * Filled in by the reader: the status word (0x9000 on success) and the reply bytes.
    */
   public int status;
   public int[] resultArray = new int[0];
   public ISOCardinputStream result = new ISOCardinputStream(resultArray);

   public ISOCommand(int cla, int ins, int p1, int p2, int lengthIn, int lengthExpected) {
      command = new int[] {cla, ins, p1, p2};
      this.lengthIn = lengthIn;
      this.lengthExpected = lengthExpected;
   }
}
