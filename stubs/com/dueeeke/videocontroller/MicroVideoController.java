// Stand-in for DKPlayer's short-video controller (com.dueeeke, not served by any registry): keeps its control
// components and hands them the player and its play states.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.ArrayList;
import java.util.List;

public class MicroVideoController extends FrameLayout {

    private final List<IControlComponent> components = new ArrayList<>();
    private boolean enableOrientation = true;
    private ControlWrapper wrapper;

    public MicroVideoController(Context context) {
        super(context);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        // The flag is only stored and nothing here reads it, so the screen never rotates;
        // DKPlayer's controller, with the flag on, turns to full screen as the device is turned.
        this.enableOrientation = enableOrientation;
    }

    public void addControlComponent(IControlComponent... list) {
        for (IControlComponent component : list) {
            addControlComponent(component, false);
        }
    }

    /** A private component's view is not added to the controller. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.add(component);
        if (wrapper != null) {
            component.attach(wrapper);
        }
        if (!isPrivate && component.getView() != null) {
            addView(component.getView());
        }
    }

    public void setMediaPlayer(DKVideoView player) {
        wrapper = new ControlWrapper(player);
        for (IControlComponent component : components) {
            component.attach(wrapper);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setProgress(int duration, int position) {
        for (IControlComponent component : components) {
            component.setProgress(duration, position);
        }
    }
}
