package server;

/** The home endpoints of the stand-in school server. */
class HomeApi {
    static void register(SchoolServer s) {
    }
}
