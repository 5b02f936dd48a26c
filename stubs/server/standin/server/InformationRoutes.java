// Part of the stand-in for the app's backends, written for this app: the addresses of the information (news) area.
package standin.server;

/** The information (news) area: routes on HttpConst's addresses, data from the store (seed/information.json). */
final class InformationRoutes {

    static void register(Routes routes) {
    }
}
