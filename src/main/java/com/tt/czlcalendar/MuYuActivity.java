/*
 * A wooden-fish tapping screen. Each tap, or each auto tick while KEY_MUYU_AUTO is on, calls
 * knock, which raises a counter, plays a short sound and pulses the image. The auto loop is a
 * Runnable on a main-thread Handler that posts itself again; onResume starts it and onPause
 * removes it. The SoundPool and the looping MediaPlayer are created in onCreate and released in
 * onDestroy.
 */
package com.tt.czlcalendar;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.czh.mycalendar.R;
import com.lxj.xpopup.XPopup;
import com.tt.czlcalendar.databinding.ActMuyuBinding;

import java.io.IOException;

import app.util.PreferenceStore;
import dialog.MuYuSettingPopup;

/**
 * 电子木鱼：点一下敲一下木鱼，功德+1；设置里打开自动敲击后每秒自动敲一下；背景音准备好后循环播放
 */
public class MuYuActivity extends AppCompatActivity {
    public ActMuyuBinding binding;
    /** 背景音，准备好后由 MusicPreparedListener 开始播放 */
    public MediaPlayer bgPlayer;
    public SoundPool soundPool;
    public int knockSoundId;
    /** 本次积下的功德 */
    public int gongDe;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** 自动敲击：开关（KEY_MUYU_AUTO）打开时每秒敲一下 */
    public final Runnable autoKnock = new Runnable() {
        @Override
        public void run() {
            // The setting is read on every tick, so toggling it takes effect within a second while
            // the loop itself keeps running.
            if (PreferenceStore.getInstance().getBoolean("KEY_MUYU_AUTO", false)) {
                knock();
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActMuyuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actMuyuTvGongDe.setText("功德：0");

        binding.actMuyuIvBack.setOnClickListener(v -> finish());
        binding.actMuyuIvSetting.setOnClickListener(
                v -> new XPopup.Builder(this).asCustom(new MuYuSettingPopup(this)).show());
        binding.actMuyuLlClick.setOnClickListener(v -> knock());

        // 敲击声
        soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        // load is asynchronous; a play call made before loading finishes produces no sound.
        knockSoundId = soundPool.load(this, R.raw.muyu_knock, 1);

        // 背景音
        bgPlayer = new MediaPlayer();
        try {
            bgPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.muyu_bg));
            bgPlayer.setLooping(true);
            bgPlayer.setOnPreparedListener(new MusicPreparedListener(this));
            bgPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 敲一下：功德+1，放敲击声，木鱼缩一下再弹回 */
    public void knock() {
        // gongDe lives only in this field, so each new activity instance counts from 0.
        gongDe++;
        binding.actMuyuTvGongDe.setText("功德：" + gongDe);
        // Arguments: full left and right volume, priority 1, loop 0 for a single play, and normal
        // rate.
        soundPool.play(knockSoundId, 1f, 1f, 1, 0, 1f);
        // Shrinks the image to 90% in 80 ms, then the end action restores full size in another 80
        // ms.
        binding.actMuyuIvClick.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80)
                .withEndAction(() -> binding.actMuyuIvClick.animate().scaleX(1f).scaleY(1f).setDuration(80));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeCallbacks in onPause, so only one autoKnock chain is queued at a time.
        handler.postDelayed(autoKnock, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(autoKnock);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bgPlayer.release();
        bgPlayer = null;
        soundPool.release();
    }
}
