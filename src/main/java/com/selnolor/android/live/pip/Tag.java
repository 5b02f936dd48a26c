/*
 * String constants for live-room view tags: list, pip and seamless.
 */
package com.selnolor.android.live.pip;

public final class Tag {

    public static final String LIST = "list";
    public static final String PIP = "pip";
    public static final String SEAMLESS = "seamless";


}
