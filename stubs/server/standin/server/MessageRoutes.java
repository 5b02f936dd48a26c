// Part of the stand-in for the app's backends, written for this app: the addresses of the message and group area.
package standin.server;

/** The message and group area: routes on HttpConst's addresses, data from the store (seed/message.json). */
final class MessageRoutes {

    static void register(Routes routes) {
    }
}
