package server;

/** The circle endpoints of the stand-in school server. */
class CircleApi {
    static void register(SchoolServer s) {
    }
}
