package com.ixnevio.baobei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.util.StatusBarUtil;

public class GuideActivity extends Activity {
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        StatusBarUtil.StatusBar2transparent(getWindow());

        delayToGuide();
    }

    /**
     * Sleeps 3000 ms on a plain thread, then opens MainActivity and finishes from that thread. If
     * interrupted, as when this screen is destroyed first, neither happens.
     */
    private void delayToGuide(){
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    startActivity(new Intent(GuideActivity.this,
                            MainActivity.class));
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }

    @Override
    protected void onDestroy() {
        thread.interrupt();
        super.onDestroy();
    }
}
