/*
 * Plays named clips in order from one shared queue. play appends names and starts playback only
 * when nothing is playing. playNext releases the finished player and starts the next clip that
 * loads. Each clip's completion listener calls playNext again until the queue is empty, which
 * leaves player null for the next play call. Both methods are synchronized on the singleton.
 */
package com.synerex.first.utils.sound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;
import com.synerex.first.app.SyneRexApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays clips from assets/sound/<name>.wav one after another; a clip that fails is skipped.
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private final List<String> queue = new ArrayList<>();
    private MediaPlayer player;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public synchronized void play(List<String> names) {
        queue.addAll(names);
        // A non-null player means a chain is already running, and it will reach the new names
        // through its completion callback.
        if (player == null) {
            playNext();
        }
    }

    private synchronized void playNext() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Loops so that a clip that fails to open or prepare moves straight on to the next name
        // instead of stopping the chain.
        while (!queue.isEmpty()) {
            String name = queue.remove(0);
            MediaPlayer mp = new MediaPlayer();
            try {
                AssetFileDescriptor fd = SyneRexApp.getInstance().getAssets().openFd("sound/" + name + ".wav");
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // The descriptor may be closed once setDataSource returns; the player keeps its
                // own reference.
                fd.close();
                mp.setOnCompletionListener(p -> playNext());
                mp.prepare();
                mp.start();
                // Set only after start succeeds, so a failed clip never leaves player non-null.
                player = mp;
                return;
            } catch (Exception e) {
                LogUtils.e("SoundPlayer", "skip " + name, e);
                mp.release();
            }
        }
    }
}
