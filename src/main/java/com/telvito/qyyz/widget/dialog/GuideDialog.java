/*
 * Plays a guide video from a URL passed in the arguments, with a play toggle, a seek bar and
 * elapsed and total time labels. The selected state of ivPlay records whether playback is wanted,
 * and startOrStopPlay brings the VideoView in line with it after clicks, seeks and resume. The
 * seek bar's max is the video length in whole seconds, set once the player is prepared. A 500 ms
 * timer runs only while playing and moves the bar and the elapsed label forward. Pausing,
 * completion and thumb drags stop that timer so it does not tick against a paused player or a
 * dragged thumb.
 */
package com.telvito.qyyz.widget.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.gdw.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import app.api2.BaseObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class GuideDialog extends BaseDialog implements
        SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener {
    @BindView(R.id.videoPlayer)
    public VideoView videoPlayer;

    @BindView(R.id.ivPlay)
    public ImageView ivPlay;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.tvSeek)
    public TextView tvSeek;
    @BindView(R.id.tvDuration)
    public TextView tvDuration;

    /**
     * Handle of the running progress timer; it is replaced on each startTimer and disposed by
     * stopTimer.
     */
    private Disposable timer;

    /**
     * Arguments key under which getInstance stores the video URL and initEvents reads it back.
     */
    private static final String GUIDE_URL = "guideUrl";

    @Override
    public int getLayout() {
        return R.layout.dialog_guide;
    }

    @Override
    public float getDim() {
        return 0.4f;
    }

    @Override
    public boolean enableCancelable() {
        return false;
    }

    /**
     * Puts the URL in the arguments Bundle rather than a field, so initEvents reads it from there.
     */
    public static GuideDialog getInstance(String guideUrl) {
        Bundle args = new Bundle();
        args.putString(GUIDE_URL, guideUrl);

        GuideDialog instance = new GuideDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String guideUrl = arguments.getString(GUIDE_URL);
            // With no URL the listeners are never attached and no path is set, so onPrepared never
            // fires and the seek bar stays idle.
            if (TextUtils.isEmpty(guideUrl)) return;

            seekBar.setOnSeekBarChangeListener(this);
            videoPlayer.setOnPreparedListener(this);
            videoPlayer.setOnCompletionListener(this);
            videoPlayer.setOnErrorListener(this);

            // The listeners go on before the path is set, because setting the path starts the load
            // that ends in onPrepared.
            videoPlayer.setVideoPath(guideUrl);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Pauses while the user drags so the timer does not move the thumb under their finger; ivPlay
     * stays selected, so onStopTrackingTouch resumes play.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (ivPlay.isSelected() && videoPlayer.isPlaying()) {
            videoPlayer.pause();
            stopTimer();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (videoPlayer == null) return;

        int duration = videoPlayer.getDuration();
        // A duration of 0 means the player is not ready, so the seek is skipped.
        if (duration == 0) return;

        int progress = seekBar.getProgress();
        int max = seekBar.getMax();

        // Converts the thumb position, in seconds because max is the length in seconds, to
        // milliseconds: progress 45, max 90 and duration 90000 give 45 * 90000 / 90 = 45000 ms.
        // Float math keeps progress * duration from overflowing int.
        videoPlayer.seekTo(Float.valueOf((progress * 1f) * duration / max ).intValue());

        // Playback resumes only if ivPlay is still selected.
        startOrStopPlay();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds to the start and shows the paused state; clearing ivPlay means the next tap
        // plays from 0.
        tvSeek.setText("00:00");
        mp.seekTo(0);
        seekBar.setProgress(0);

        ivPlay.setSelected(false);
        mp.pause();
        stopTimer();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so the MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        tvSeek.setText("00:00");
        // The seek-complete listener can only be set on the MediaPlayer passed in here, not on the
        // VideoView.
        mp.setOnSeekCompleteListener(this);
        // Must run before the timer starts, since the timer scales progress by the seek bar max
        // that modifyText sets.
        modifyText();

        seekBar.setProgress(0);
        // Playback starts on its own once prepared; selecting ivPlay keeps the wanted state in
        // step with it.
        ivPlay.setSelected(true);
        videoPlayer.start();

        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // ivPlay is left selected so onResume restarts playback where it stopped.
        if (ivPlay.isSelected() && videoPlayer.isPlaying()) {
            videoPlayer.pause();
            stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts play only if ivPlay is still selected from before the pause.
        startOrStopPlay();
    }

    @OnClick({R.id.ivClose, R.id.videoPlayer, R.id.layoutPlay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.videoPlayer) {
            // Tapping the video or the play area flips the wanted state and applies it at once.
            ivPlay.setSelected(!ivPlay.isSelected());

            startOrStopPlay();
        } else if (id == R.id.layoutPlay) {
            ivPlay.setSelected(!ivPlay.isSelected());

            startOrStopPlay();
        }
    }

    /**
     * Sets the seek bar max to the length in whole seconds and shows it as "/mm:ss": 125000 ms
     * becomes 125 s, max 125 and "/02:05". Minutes are not folded into hours, so 3725 s shows
     * "/62:05".
     */
    private void modifyText() {
        int duration = videoPlayer.getDuration();
        duration /= 1000;
        seekBar.setMax(duration);

        int second = duration % 60;
        int minute = duration / 60;

        StringBuilder builder = new StringBuilder();
        builder.append("/");
        if (minute < 10) {
            builder.append("0");
        }
        builder.append(minute);
        builder.append(":");

        if (second < 10) {
            builder.append("0");
        }
        builder.append(second);

        tvDuration.setText(builder.toString());
    }

    /**
     * Acts only when the wanted and actual states differ, so repeat calls change nothing; each
     * start here is paired with startTimer and each pause with stopTimer.
     */
    private void startOrStopPlay() {
        if (ivPlay.isSelected()) {
            if (!videoPlayer.isPlaying()) {
                videoPlayer.start();

                startTimer();
            }
        } else {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
                stopTimer();
            }
        }
    }

    private void startTimer() {
        // Disposes any earlier timer first so at most one interval ticks at a time.
        stopTimer();

        // Ticks at once and then every 500 ms; results are observed on the main thread because
        // each tick updates views.
        Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so stopTimer can end this subscription.
                        timer = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // Ignores ticks that arrive after the views are unbound.
                        if (videoPlayer == null) return;
                        long duration = videoPlayer.getDuration();
                        if (duration != 0) {
                            // Scales the position to the seek bar's range: max 125, position 62500
                            // ms and duration 125000 ms give 62.
                            int progress = Float.valueOf((seekBar.getMax() * 1f) * videoPlayer.getCurrentPosition() / duration).intValue();

                            // The timer only moves the bar forward; a value below the current
                            // progress is ignored.
                            if (progress >= seekBar.getProgress()) {
                                seekBar.setProgress(progress);
                            }
                        }

                        // The elapsed label uses "mm:ss" without the leading slash: 75300 ms shows
                        // "01:15".
                        long currentPosition = videoPlayer.getCurrentPosition();
                        currentPosition /= 1000;

                        long second = currentPosition % 60;
                        long minute = currentPosition / 60;

                        StringBuilder builder = new StringBuilder();
                        if (minute < 10) {
                            builder.append("0");
                        }
                        builder.append(minute);
                        builder.append(":");

                        if (second < 10) {
                            builder.append("0");
                        }
                        builder.append(second);

                        tvSeek.setText(builder.toString());
                    }
                });
    }

    /**
     * Does nothing if no timer has started or it is already disposed.
     */
    private void stopTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }
}
