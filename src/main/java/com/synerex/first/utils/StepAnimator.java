/*
 * Drives a stepwise animation by passing a signed step to a listener every frame until the
 * listener says to stop. start picks the step sign from the start and end values, calls
 * onAnimationStart, and runs the first frame at once. Later frames are posted to a Handler as
 * FrameRunnable messages, FRAME_DELAY ms apart. The listener must be set through setListener
 * before start, and shouldContinue decides when the animation ends.
 */
package com.synerex.first.utils;

import android.os.Handler;
import android.os.Message;

public class StepAnimator {

    private static int MSG_STEP = 0x100;
    private static int DEFAULT_STEP = 7;
    private static int FRAME_DELAY = 16;

    private boolean running = false;
    private int currentStep;
    private int startValue;
    private int endValue;

    private int stepSize = DEFAULT_STEP;

    private OnAnimateListener listener;

    /**
     * Handler() binds to the Looper of the thread that creates the animator, so create() must run
     * on a Looper thread, and later frames run there.
     */
    private UiHandler handler = new UiHandler();


    private StepAnimator() {

    }


    public static StepAnimator create() {
        return new StepAnimator();
    }


    public interface OnAnimateListener {
        void onAnimationStart();

        void onAnimationStep(int currentStep);

        boolean shouldContinue();

        void onAnimationEnd();
    }


    public StepAnimator setListener(OnAnimateListener l) {
        if (l == null) {
            throw new IllegalArgumentException("onAnimateListener can not be null");
        }

        listener = l;
        return this;
    }


    public void start(int startValue, int endValue) {
        // Drops any queued frame so a restart does not run two frame chains.
        handler.removeMessages(MSG_STEP);
        running = true;
        this.startValue = startValue;
        this.endValue = endValue;

        currentStep = stepSize;

        // For example, start(0, 100) with stepSize 7 gives +7 and start(100, 0) gives -7; equal
        // values end at once without onAnimationStart.
        if (this.endValue > this.startValue) {
            //增大
            currentStep = Math.abs(stepSize);
        } else if (this.endValue < this.startValue) {
            //减小
            currentStep = -Math.abs(stepSize);
        } else {
            running = false;
            listener.onAnimationEnd();
            return;
        }

        listener.onAnimationStart();

        //开始执行动画
        new FrameRunnable().run();
    }

    void stop() {
        // A queued frame then sees running as false and returns without calling onAnimationEnd.
        running = false;
    }

    class FrameRunnable implements Runnable {

        @Override
        public void run() {
            if (!running) return;

            prepare();

            listener.onAnimationStep(currentStep);

            if (listener.shouldContinue()) {
                scheduleNext();
            } else {
                //stop and callback
                stop();
                listener.onAnimationEnd();
            }
        }


        private void prepare() {

        }


        private void scheduleNext() {
            Message message = handler.obtainMessage();
            message.what = MSG_STEP;
            message.obj = this;
            handler.sendMessageDelayed(message, FRAME_DELAY);
        }
    }

    private static class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STEP && msg.obj != null) {
                ((Runnable) msg.obj).run();
            }
        }
    }

    public void setStep(int step) {
        // A zero or negative step falls back to DEFAULT_STEP (7); the new size applies at the next
        // start.
        if (step > 0) {
            stepSize = step;
        } else {
            stepSize = DEFAULT_STEP;
        }
    }
}
