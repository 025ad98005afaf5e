// Part of the stand-in backend: the endpoints of each area of the app, registered on the server.
package stubserver;

public class Endpoints {

    /** The seed files merged over seed.json: seed-AREA.json for each area, and the app config. */
    static final String[] AREAS = {"check", "collection", "task", "config"};

    static void register(StubServer server) {
        AccountEndpoints.register(server);
        CheckEndpoints.register(server);
        CollectionEndpoints.register(server);
        TaskEndpoints.register(server);
    }

    /** The session token that RequestBodyFactory sends with every call. */
    static String tokenOf(StubServer.Call call) {
        return call.header("token");
    }
}
