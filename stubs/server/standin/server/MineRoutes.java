// Part of the stand-in for the app's backends, written for this app: the addresses of the mine area (login, account, profile).
package standin.server;

/** The mine area (login, account, profile): routes on HttpConst's addresses, data from the store (seed/mine.json). */
final class MineRoutes {

    static void register(Routes routes) {
    }
}
