// Part of the stand-in for the app's backends, written for this app: the addresses of the data area.
package standin.server;

/** The data area: routes on HttpConst's addresses, data from the store (seed/data.json). */
final class DataRoutes {

    static void register(Routes routes) {
    }
}
