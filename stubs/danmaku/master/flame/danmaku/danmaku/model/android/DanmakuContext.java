/*
 * Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku), written for this app: the
 * danmaku engine is a renderer; the app only extends this settings holder (CustomDanmakuContext),
 * so the plain stand-in is an empty base.
 */
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
}
