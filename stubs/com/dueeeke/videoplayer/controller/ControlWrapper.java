// Stand-in for DKPlayer's ControlWrapper (com.dueeeke, not served by any registry): hands a component its player.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.DKVideoView;

public class ControlWrapper {

    private final DKVideoView player;

    public ControlWrapper(DKVideoView player) {
        this.player = player;
    }

    public DKVideoView getPlayer() {
        return player;
    }
}
