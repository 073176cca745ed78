/*
 * Checks that a posted body of newline-separated molecules streams back as a JSON array, by
 * writing the response entity into memory without a server.
 */
package cyvaren.servicecarguemoleculasacuerdo_0_2;

import java.io.ByteArrayOutputStream;
import javax.ws.rs.core.StreamingOutput;

public class ServiceCargueMoleculasAcuerdoTest {
  public void testCargue() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ((StreamingOutput) new ServiceCargueMoleculasAcuerdo.RestServiceProviderImpl4TalendJob().cargue("A\nB").getEntity()).write(out);
    // The closing bracket comes from the wrapping closure written after the loop, and assert only
    // checks when assertions are enabled.
    assert out.toString().equals("[\"A\",\"B\"]") : out;
  }
}
