// Part of the stand-in for the app's backends, written for this app: the addresses of the competition area.
package standin.server;

/** The competition area: routes on HttpConst's addresses, data from the store (seed/competition.json). */
final class CompetitionRoutes {

    static void register(Routes routes) {
    }
}
