// Part of the stand-in for the app's backends, written for this app: the addresses of the live area.
package standin.server;

/** The live area: routes on HttpConst's addresses, data from the store (seed/live.json). */
final class LiveRoutes {

    static void register(Routes routes) {
    }
}
