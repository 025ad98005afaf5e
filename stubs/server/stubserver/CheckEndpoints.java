// Part of the stand-in backend: the endpoints of the Check area (see Endpoints).
package stubserver;

class CheckEndpoints {

    static void register(StubServer s) {
    }
}
