package cyvaren.servicecarguemoleculasacuerdo_0_2;

import java.io.OutputStream;
import java.net.URI;
import java.util.Map;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Response;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class ServiceCargueMoleculasAcuerdo {
  public static void main(String[] args) {
    JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:8090/"), new ResourceConfig(RestServiceProviderImpl4TalendJob.class));
  }

  // Answers the posted molecules, one a line, as a JSON array.
  void tRESTRequest_1_LoopProcess(Map<String, Object> globalMap) throws Exception {
    String body = (String) ((Map) globalMap.get("restRequest")).get("BODY");
    String json = "[\"" + body.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\",\"") + "\"";
    ((OutputStream) globalMap.get("restResponseStream")).write(json.getBytes());
    globalMap.put("restResponseWrappingClosure", "]");
  }

  @Path("/")
  public static class RestServiceProviderImpl4TalendJob {
    final ServiceCargueMoleculasAcuerdo job = new ServiceCargueMoleculasAcuerdo();

    @POST
    public Response cargue(String body) {
      return Response.ok(new JobStreamingOutput(this, Map.of("BODY", body)), "application/json").build();
    }

    void populateRequestWithJobContext(Map<String, Object> globalMap, ServiceCargueMoleculasAcuerdo job) {
      // This job has no context variables to put into the request.
    }

    void closePassedDataSourceConnections(Map<String, Object> globalMap) {
      // Run on its own, this job is passed no data sources to close.
    }
  }
}
