// Part of the stand-in for the app's backends, written for this app: the addresses of the chat module (com.dralario.chat).
package standin.server;

/** The chat module (com.dralario.chat): routes on HttpConst's addresses, data from the store (seed/chat.json). */
final class ChatRoutes {

    static void register(Routes routes) {
    }
}
