/*
 * Hosts three tab fragments, asks for storage and location permissions when first created, and
 * plays looping background music. A background thread started from initViews polls once a second
 * and, through the synchronized startPlayMusic and suspend, starts or pauses a single lazily
 * created MediaPlayer. Lifecycle callbacks drive the same methods, so the playMusic field and
 * ConterDatas.isPlayMusic together decide whether sound plays. onDestroy releases the player, and
 * the back key either returns to tab 1 or, from tab 1, asks the user to confirm exit.
 */
package com.galvebex.hdd;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.daldetix.answer.databinding.ActivityMainBinding;
import com.galvebex.hdd.activity.fragment.AnswerFragment;
import com.galvebex.hdd.activity.fragment.ExchangeFragment;
import com.galvebex.hdd.activity.fragment.TaskFragment;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * True only between onResume and onPause; music plays only while this and
     * ConterDatas.isPlayMusic are both true.
     */
    private boolean playMusic;

    /**
     * Filled once in initViews in tab order (index 0 task, 1 answer, 2 exchange); setCheck,
     * setNotice, onResume and the back-key logic use these indexes.
     */
    private List<Fragment> fragments=new ArrayList<>();

    public ActivityMainBinding getLayout() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }
    @Override
    public  void  initViews(){
        // A failure of this lookup is only logged, so tab setup continues regardless.
        try {
            HttpDatasUtils.getInstance().getResourceId("question");
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragments.add(new TaskFragment());
        fragments.add(new AnswerFragment());
        fragments.add(new ExchangeFragment());
        vb.tabViews.initViews(getContext(),getSupportFragmentManager(),fragments);
        vb.tabViews.setNotice(0);

        startMusicThread();
        vb.context.setText("因为软件数据分析需要，我们需要向您申请《粗略位置信息》以及《设备读写权限》，如您同意请点击请授权!");
        // Only the storage permission is checked; when it is already granted the request is
        // skipped and the notice text is hidden, even if location was never granted.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            vb.topText.setVisibility(View.VISIBLE);
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                            // With a partial grant (all is false) the notice text stays visible.
                            if (all) {
                                vb.topText.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            vb.topText.setVisibility(View.GONE);
                            if (never) {
                                Toast.makeText(MainActivity.this, "被永久拒绝授权,请手动授予存储权限", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MainActivity.this, "被永久拒绝授权,请手动授予存储权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else {
            vb.topText.setVisibility(View.GONE);
        }

    }
    private void startMusicThread(){
        // The thread is not kept in a field; it ends only when a later check sees isDestroyed, so
        // it can run up to one second past onDestroy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls both flags once a second until the activity is destroyed; an interrupt
                // during sleep ends the thread by throwing.
                while (!isDestroyed()){

                    if (playMusic&&ConterDatas.isPlayMusic){
                        startPlayMusic();
                    }else {
                        suspend();
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }).start();
    }

    public void setCheck(int position){
        vb.tabViews.setChangeCheck(position);

    }
    public void setNotice(int position){
        vb.tabViews.setNotice(position);
    }


    private MediaPlayer mediaPlayer;

    /**
     * Rechecks both flags under the lock because the poll thread, the lifecycle methods and the
     * seek listener may call in at different times; the player is created once on first need,
     * looping at one tenth volume, and later calls only restart it if it is not playing.
     */
    private synchronized void startPlayMusic(){
        if (playMusic&&ConterDatas.isPlayMusic){
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, com.daldetix.answer.R.raw.music);
                mediaPlayer.setLooping(true); // 设置循环播放
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (playMusic&&ConterDatas.isPlayMusic){
                            startPlayMusic();
                        }else {
                            suspend();
                        }
                    }
                });
                mediaPlayer.start();
            } else {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        }
    }

    /**
     * Public and synchronized like startPlayMusic; it does nothing before the player is first
     * created or after it is released.
     */
    public synchronized void suspend(){
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()){

            }
            mediaPlayer.pause();
        }
    }

    private synchronized void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause has already cleared playMusic by this point, so a last pass of the poll thread
        // takes the suspend path, which does nothing once mediaPlayer is null.
        stopPlaying();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // playMusic is still false here on a fresh start or after onPause, so this call does
        // nothing until onResume sets it.
        startPlayMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playMusic=false;
        suspend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playMusic=true;
        startPlayMusic();
        // EXCHANGE_CODE works as a one-shot request: it is cleared before switching to tab 2, so
        // each setting causes one switch.
        if (ConterDatas.EXCHANGE_CODE) {
            ConterDatas.EXCHANGE_CODE=false;
            if (vb.tabViews!=null) {
                vb.tabViews.setChangeCheck(2);
            }
        }
    }

    @Override
    public void initDatas() {
    }
    @Override
    public void onBackPressed() {
        // From the answer tab (index 1) the exit dialog is shown; from any other tab a back press
        // switches to tab 1 instead.
        if(vb.tabViews.getCheckPosition()==1) {
            DialogUtils.getInstance().sureExitApp(this, "确认要退出吗？", "取消", "确认", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }else {
            vb.tabViews.setChangeCheck(1);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }




}
