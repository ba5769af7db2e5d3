package server;

/** The mine endpoints of the stand-in school server. */
class MineApi {
    static void register(SchoolServer s) {
    }
}
