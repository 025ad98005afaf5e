// Part of the stand-in backend: the endpoints of each area of the app, registered on the server.
package stubserver;

public class Endpoints {

    /** The areas; each has its endpoints class and its seed-AREA.json beside seed.json. */
    static final String[] AREAS = {"check", "collection", "task"};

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
