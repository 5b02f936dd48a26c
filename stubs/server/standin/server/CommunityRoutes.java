// Part of the stand-in for the app's backends, written for this app: the addresses of the community area.
package standin.server;

/** The community area: routes on HttpConst's addresses, data from the store (seed/community.json). */
final class CommunityRoutes {

    static void register(Routes routes) {
    }
}
