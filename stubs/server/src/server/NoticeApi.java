package server;

/** The notice endpoints of the stand-in school server. */
class NoticeApi {
    static void register(SchoolServer s) {
    }
}
