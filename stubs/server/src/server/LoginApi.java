package server;

/** The sign-in endpoints of the stand-in school server. */
class LoginApi {
    static void register(SchoolServer s) {
    }
}
