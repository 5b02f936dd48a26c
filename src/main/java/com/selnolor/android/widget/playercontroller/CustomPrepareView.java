package com.selnolor.android.widget.playercontroller;

import android.content.Context;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * The live room player's "before playing" layer: dkplayer's PrepareView (cover, start button,
 * loading), started by a tap once setClickStart is called.
 */
public class CustomPrepareView extends PrepareView {

    public CustomPrepareView(Context context) {
        super(context);
    }
}
