package server;

/** The contact endpoints of the stand-in school server. */
class ContactApi {
    static void register(SchoolServer s) {
    }
}
