// Part of the stand-in for the app's backends, written for this app: the addresses of the score area (football and basketball).
package standin.server;

/** The score area (football and basketball): routes on HttpConst's addresses, data from the store (seed/score.json). */
final class ScoreRoutes {

    static void register(Routes routes) {
    }
}
