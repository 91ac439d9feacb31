// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), whose old API is not served by any registry.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the player's state (media set, playing or paused, volume, position, repeat and scaling
 * modes) without decoding anything. Listeners hear every playback state change.
 */
public class SimpleExoPlayer implements Player {
    private final RenderersFactory renderersFactory;
    private final TrackSelector trackSelector;
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private float volume = 1f;
    private long positionMs;
    private boolean released;

    public SimpleExoPlayer(RenderersFactory renderersFactory, TrackSelector trackSelector) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        checkNotReleased();
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        // The state stays BUFFERING until setPlaybackState is called, whereas ExoPlayer loads the
        // source and moves to READY by itself.
        setPlaybackState(STATE_BUFFERING);
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        checkNotReleased();
        this.playWhenReady = playWhenReady;
        notifyListeners();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Reports a playback state, as the renderers would while loading and playing.
     */
    public void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
        notifyListeners();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void seekTo(long positionMs) {
        // Only stores the value, and the position never advances during playback, unlike
        // ExoPlayer, whose position moves as it plays.
        this.positionMs = positionMs;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getContentPosition() {
        return positionMs;
    }

    @Override
    public void stop() {
        // Clears playWhenReady, which ExoPlayer's stop leaves unchanged.
        playWhenReady = false;
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        playWhenReady = false;
        mediaSource = null;
        released = true;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    public boolean isReleased() {
        return released;
    }

    public RenderersFactory getRenderersFactory() {
        return renderersFactory;
    }

    public TrackSelector getTrackSelector() {
        return trackSelector;
    }

    private void notifyListeners() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void checkNotReleased() {
        if (released) throw new IllegalStateException("Player is released");
    }
}
