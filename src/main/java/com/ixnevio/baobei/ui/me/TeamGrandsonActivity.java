/*
 * Shows a team member list fetched through presenter.team, under a count handed over by the
 * caller. onCreate first sets up the title bar, the back button and the count from the "count"
 * intent extra, then sends presenter.team(this, 1, 2, ...). When the response arrives, onSuccess
 * swaps beans for the returned list and attaches a fresh CommonAdapter that shows each member's
 * name and photo. This request differs from TeamSonActivity's only in its last argument, 2 instead
 * of 1, and here the per-row member number and tv_xiaji views are hidden.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.TeamBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.CommonAdapter;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.util.ViewHolder;
import com.ixnevio.baobei.view.CommonView;

import java.util.ArrayList;
import java.util.List;

public class TeamGrandsonActivity extends Activity {
    TopBar topBar;
    LechebaoPresenter presenter;
    private TextView mCount;
    private List<TeamBean.DataBean.ListsBean> gSonList = new ArrayList<>();
    private List<TeamBean.DataBean.ListsBean> beans;

    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_grandson);
        StatusBarUtil.StatusBar2transparent(getWindow());

        presenter = new LechebaoPresenterImpl();

        mListView = (ListView) findViewById(R.id.listView);
        mCount = (TextView) findViewById(R.id.tv_num);
        // The count comes from the launching Intent rather than the response, so it shows before
        // the request returns.
        String count = getIntent().getStringExtra("count");
        mCount.setText(count);

        beans = new ArrayList<>();

        topBar = (TopBar) findViewById(R.id.navigation);
        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.mTitle.setText("我的团队");

        presenter.team(this, 1, 2, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                TeamBean bean = (TeamBean) object;
                beans = bean.getData().getLists();
                // A new adapter is built on each success and replaces any earlier one, so the list
                // reflects the latest response.
                mListView.setAdapter(new CommonAdapter<TeamBean.DataBean.ListsBean>(TeamGrandsonActivity.this, beans, R.layout.team_item) {

                    @Override
                    public void convert(ViewHolder holder, TeamBean.DataBean.ListsBean listsBean) {
                        // INVISIBLE rather than GONE keeps both views' space in the row, so name
                        // and photo sit where they do in TeamSonActivity's rows, which use the
                        // same team_item layout.
                        holder.setText(R.id.text_membersName, listsBean.getName())
                                .setVisibility(R.id.text_membersNumber, View.INVISIBLE)
                                .setVisibility(R.id.tv_xiaji, View.INVISIBLE)
                                .setImage(TeamGrandsonActivity.this, R.id.image_headPhoto, listsBean.getImg());
                    }
                });
                Log.i("------------>", beans.toString());
            }

            @Override
            public void onFailed(String message) {
                Log.i("------->", "onFailed: " + message);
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
}
