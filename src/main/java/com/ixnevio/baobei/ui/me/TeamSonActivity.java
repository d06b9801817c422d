/*
 * Fetches a team list through presenter.team(this, 1, 1, ...) and shows it in a ListView under a
 * count taken from the "count" intent extra. The request is asynchronous: onCreate sets up the
 * title bar, back button and count first, and only onSuccess fills the list, by swapping beans for
 * the returned lists and attaching a CommonAdapter bound to team_item. Failures and errors are
 * only logged, so the list stays empty in those cases.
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

public class TeamSonActivity extends Activity {
    TopBar topBar;
    LechebaoPresenter presenter;
    private TextView mCount;
    private List<TeamBean.DataBean.ListsBean> gSonList = new ArrayList<>();
    private List<TeamBean.DataBean.ListsBean> beans;

    private ListView mListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_son);
        StatusBarUtil.StatusBar2transparent(getWindow());

        presenter=new LechebaoPresenterImpl();

        mListView = (ListView) findViewById(R.id.listView);
        mCount = (TextView) findViewById(R.id.tv_num);
        String count = getIntent().getStringExtra("count");
        mCount.setText(count);

        // beans starts as an empty list, so the field is non-null until onSuccess replaces it with
        // the response's list.
        beans = new ArrayList<>();

        topBar = (TopBar) findViewById(R.id.navigation);
        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.mTitle.setText("我的团队");

        presenter.team(this, 1, 1, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                // The cast relies on team delivering a TeamBean to onSuccess.
                TeamBean bean = (TeamBean) object;
                beans = bean.getData().getLists();
                mListView.setAdapter(new CommonAdapter<TeamBean.DataBean.ListsBean>(TeamSonActivity.this, beans, R.layout.team_item) {

                    @Override
                    public void convert(ViewHolder holder, TeamBean.DataBean.ListsBean listsBean) {
                        // Each row gets the name, the member number with a suffix appended (a
                        // number of 3 becomes "3人"), and the photo from getImg(); the holder
                        // setters chain so one statement fills the row.
                        holder.setText(R.id.text_membersName, listsBean.getName())
                                .setText(R.id.text_membersNumber, listsBean.getNumber()+"人")
                                .setImage(TeamSonActivity.this, R.id.image_headPhoto, listsBean.getImg());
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
