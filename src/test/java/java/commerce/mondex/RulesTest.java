/*
 * Checks how card status codes become exceptions, CGI's form encoding and the dollar format in
 * this JVM, and runs CGI as a child process for a GET and a POST request.
 */
package java.commerce.mondex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

/** The rules the jobs rest on: card codes, CGI's encoding and the balance's money format. */
public class RulesTest {

   @Test
   public void cardCodesBecomeTheProjectsExceptions() throws Exception {
      MondexCardFailureHandler handler = new MondexCardFailureHandler();
      // 0 and 0x9000 return without throwing; every other code tested here throws.
      handler.checkFailure(0);
      handler.checkFailure(0x9000);
      assertThrows(AuthenticationUnsuccessfulException.class, () -> handler.checkFailure(0x9e16));
      assertThrows(InsufficientValueException.class, () -> handler.checkFailure(0x9e25));
      assertThrows(PurseLimitBreachException.class, () -> handler.checkFailure(0x9e26));
      assertThrows(InvalidLockStateException.class, () -> handler.checkFailure(0x9e14));
      assertThrows(NoRecordAvailableException.class, () -> handler.checkFailure(0x9e30));
      CardFailureException length = assertThrows(CardFailureException.class, () -> handler.checkFailure(0x6710));
      assertTrue(length.getMessage(), length.getMessage().contains("bad message length, expected 16"));
      // A code with no exception of its own still gives a plain CardFailureException, whose
      // message holds the code in hex.
      CardFailureException unknown = assertThrows(CardFailureException.class, () -> handler.checkFailure(0x9e99));
      assertTrue(unknown.getMessage(), unknown.getMessage().contains("40601 9e99"));
   }

   @Test
   public void cgiEncodingRoundTrips() {
      // A space becomes +, while &, =, :, %, + and # each become % with two lower-case hex digits,
      // e.g. & gives %26 and = gives %3d.
      String encoded = CGI.encodeHTTP("a b&c=d:e%f+g#");
      assertEquals("a+b%26c%3dd%3ae%25f%2bg%23", encoded);
      assertEquals("a b&c=d:e%f+g#", CGI.decodeHTTP(encoded));
   }

   @Test
   public void balanceIsShownAsDollarsCutToTwoPlaces() {
      // Each result is ten characters, right-aligned. Further places are cut, not rounded, so
      // 1.239 gives $1.23.
      assertEquals("    $12.50", Sprintf.dollar(12.5));
      assertEquals("     $3.00", Sprintf.dollar(3));
      assertEquals("     $1.23", Sprintf.dollar(1.239));
   }

   @Test
   public void cgiPrintsTheNameOfGetAndPostForms() throws Exception {
      // No card copy is made for these runs; the target folder only fills the cards argument.
      File none = new File("target");
      // name=fish+%26+chips decodes to "fish & chips", which the page shows HTML-escaped as &amp;.
      // The line ends there, so x=1 is not printed with it.
      String get = ChildJvm.run(none, "", "-Denv.REQUEST_METHOD=GET", "-Denv.QUERY_STRING=name=fish+%26+chips&x=1",
                                "java.commerce.mondex.CGI");
      assertTrue(get, get.contains("Content-type: text/html") && get.contains("Name=fish &amp; chips\n"));
      // CONTENT_LENGTH=15 is exactly the length of "name=sam+gamgee", so the whole body is
      // counted.
      String post = ChildJvm.run(none, "name=sam+gamgee", "-Denv.REQUEST_METHOD=POST", "-Denv.CONTENT_LENGTH=15",
                                 "java.commerce.mondex.CGI");
      assertTrue(post, post.contains("REQUEST_METHOD=POST") && post.contains("Name=sam gamgee"));
   }
}
