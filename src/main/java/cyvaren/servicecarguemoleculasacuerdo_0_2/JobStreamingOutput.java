/*
 * Streams a REST response by running the job's request loop with a fresh per-call map holding the
 * output stream and request, then appending any wrapping closure text the loop left behind. Any
 * failure is printed and turned into an HTTP 500, and data source connections passed through the
 * map are closed afterwards.
 */
package cyvaren.servicecarguemoleculasacuerdo_0_2;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.StreamingOutput;

class JobStreamingOutput implements StreamingOutput {
  private final Map request;

  JobStreamingOutput(ServiceCargueMoleculasAcuerdo.RestServiceProviderImpl4TalendJob provider, Map request) {
    this.provider = provider;
    this.request = request;
  }
  
  public void write(OutputStream output) {
    Map<String, Object> globalMap = new HashMap<>();
    try {
      globalMap.put("restResponseStream", output);
      globalMap.put("restRequest", this.request);
      this.provider.populateRequestWithJobContext(globalMap, this.provider.job);
      this.provider.job.tRESTRequest_1_LoopProcess(globalMap);
      // This key is present only if the loop put it in the map, and it is written after the loop's
      // output so it ends the body.
      if (globalMap.containsKey("restResponseWrappingClosure")) {
        output.write(((String)globalMap.get("restResponseWrappingClosure")).getBytes());
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
      throw new WebApplicationException(ex, 500);
    } finally {
      // This runs even on failure, so connections placed in the map are still released.
      this.provider.closePassedDataSourceConnections(globalMap);
    } 
  }
  
  final ServiceCargueMoleculasAcuerdo.RestServiceProviderImpl4TalendJob provider;
}
