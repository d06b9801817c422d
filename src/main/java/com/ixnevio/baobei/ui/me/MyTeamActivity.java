/*
 * Shows three team head counts and opens detail screens for two of them. onCreate looks up the
 * views by hand, then asks the presenter for the counts once and writes each with a 人 suffix. The
 * activity is its own click listener, but only the two query buttons are registered. Each query
 * button opens its screen with the count text currently shown.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.TeamCountBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

/**
 * 我的团队
 */
public class MyTeamActivity extends Activity implements View.OnClickListener {

    TopBar topBar;
    LechebaoPresenter presenter;
    private Button btSon, btGrandson, btBoss, btSonQuery, btGrandsonQuery;
    private TextView sonNumber, fatherNumber, gSonNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        StatusBarUtil.StatusBar2transparent(getWindow());

        // Each cast assumes the layout's view type; a mismatch throws ClassCastException at
        // startup.
        topBar = (TopBar) findViewById(R.id.navigation);
        fatherNumber = (TextView) findViewById(R.id.p_fater_number);
        sonNumber = (TextView) findViewById(R.id.p_son_number);
        gSonNumber = (TextView) findViewById(R.id.p_gson_number);

        presenter = new LechebaoPresenterImpl();

        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.mTitle.setText("我的团队");

        btSonQuery = (Button) findViewById(R.id.bt_son_query);
        btGrandsonQuery = (Button) findViewById(R.id.bt_grandson_query);
        btBoss = (Button) findViewById(R.id.bt_boss);
        btGrandson = (Button) findViewById(R.id.bt_grandson);
        btSon = (Button) findViewById(R.id.bt_son);
        btSonQuery.setOnClickListener(this);
        // btBoss, btSon and btGrandson get no listener; setTransparent only clears their
        // backgrounds.
        btGrandsonQuery.setOnClickListener(this);

        setTransparent();

        // Counts load once per creation, not on resume, so they stay as first loaded while the
        // screen lives.
        presenter.teamCount(this, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                TeamCountBean teamCountBean = (TeamCountBean) object;
                Log.i("------->", "onSuccess: " + teamCountBean);
                // count fills fatherNumber, acount fills sonNumber and bcount fills gSonNumber; an
                // acount of 3 shows as 3人.
                fatherNumber.setText(teamCountBean.getData().getCount() + "人");
                sonNumber.setText(teamCountBean.getData().getAcount() + "人");
                gSonNumber.setText(teamCountBean.getData().getBcount() + "人");
            }

            // Failures only log, leaving the texts as the layout gives them.
            @Override
            public void onFailed(String message) {
                Log.i("------->", "onFailed: ");
            }

            @Override
            public void onError() {
                Log.i("------->", "onError: ");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Clears the background colour of the three buttons that have no query action, leaving their
     * text as the layout sets it.
     */
    public void setTransparent() {
        btBoss.setBackgroundColor(Color.TRANSPARENT);
        btSon.setBackgroundColor(Color.TRANSPARENT);
        btGrandson.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_son_query:
                Intent intent = new Intent();
                intent.setClass(MyTeamActivity.this, TeamSonActivity.class);
                // The shown text is passed as it is, suffix included, for example 3人; before the
                // counts arrive it is the layout's own text.
                intent.putExtra("count", sonNumber.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.bt_grandson_query:
                Intent intent1 = new Intent();
                intent1.setClass(MyTeamActivity.this, TeamGrandsonActivity.class);
                intent1.putExtra("count", gSonNumber.getText().toString().trim());
                startActivity(intent1);
                break;
        }
    }
}
