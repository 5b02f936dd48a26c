// Part of the stand-in for the app's backends, written for this app: the addresses of the recommend (experts) area.
package standin.server;

/** The recommend (experts) area: routes on HttpConst's addresses, data from the store (seed/recommend.json). */
final class RecommendRoutes {

    static void register(Routes routes) {
    }
}
