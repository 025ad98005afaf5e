// Stand-in for the app maker's video player com.dorvevio.videoplayerlibrary (not served): keeps the player that plays now.
package com.dorvevio.videoplayerlibrary;

public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private NiceVideoPlayer currentPlayer;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    void setCurrentPlayer(NiceVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) currentPlayer.release();
        currentPlayer = player;
    }

    public void release() {
        if (currentPlayer != null) currentPlayer.release();
        currentPlayer = null;
    }

    // True when back was used up by the player (leaving full screen); this player has no full
    // screen mode, so back always goes to the activity.
    public boolean onBackPressed() {
        return false;
    }
}
