/*
 * Stand-in for dkplayer's ExoMediaPlayerFactory (xyz.doikki.videoplayer.exo), written for this app:
 * the served player-exo needs ExoPlayer, which no registry here serves. MyApp sets this factory on
 * VideoViewManager; it makes the plain stand-in player ExoMediaPlayer.
 */
package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
