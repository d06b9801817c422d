/*
 * Lists the user's messages in a pull-to-refresh list and opens a detail screen for the tapped
 * one. getdata calls the presenter's getMessage: on success it replaces datas, and in onComplete
 * it installs a new adapter and item click listener over whatever datas holds then. getdata runs
 * in onCreate, again in onResume, and one second after each pull-to-refresh. Tapping an unread
 * message asks the presenter to mark it read and, on success, broadcasts isSee so MeFragment
 * fetches its unread dot again.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.MessageBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.CommonAdapter;
import com.ixnevio.baobei.util.ReFlashListView;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TimeChange;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.util.ViewHolder;
import com.ixnevio.baobei.view.CommonView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends Activity implements ReFlashListView.IReflashListener {


    @BindView(R.id.navigation)
    TopBar mTopBar;
    @BindView(R.id.lv_message)
    ReFlashListView mListview;

    /**
     * Starts empty and is replaced, not appended to, by each successful fetch.
     */
    List<MessageBean.DataBean.ListsBean> datas;
    LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());
        mTopBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.mTitle.setText("消息中心");
        mListview.setInterface(this);
        presenter = new LechebaoPresenterImpl();
        datas = new ArrayList<>();
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on resume lets the read dots reflect messages opened in
        // DetailMessageActivity.
        getdata();
    }

    /**
     * ReFlashListView calls this on pull. After a 1000 ms delay it starts a new fetch and ends the
     * refresh state at once, without waiting for the response.
     */
    @Override
    public void onReflash() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getdata();
                mListview.reflashComplete();
            }
        }, 1000);
    }

    public void getdata() {
        presenter.getMessage(this, 1, new CommonView() {
            @Override
            public void onSuccess(Object object) {

                MessageBean bean = (MessageBean) object;
                datas = bean.getData().getLists();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(MessageCenterActivity.this, "无数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(MessageCenterActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // A new adapter is set on every completion, bound to datas as it stands at that
                // moment.
                mListview.setAdapter(new CommonAdapter<MessageBean.DataBean.ListsBean>(MessageCenterActivity.this, datas, R.layout.item_messagecenter) {
                    @Override
                    public void convert(ViewHolder holder, MessageBean.DataBean.ListsBean lsBean) {
                        // Only the date part of the timestamp is shown, in year/month/day order.
                        String time = TimeChange.timeStamp2Date(lsBean.getTime(), "yyyy/MM/dd");
                        holder
                                .setText(R.id.tv_messagecenter_title, lsBean.getTitle())
                                .setText(R.id.tv_messagecenter_subtitle, lsBean.getAbstractX())
                                .setText(R.id.tv_messagecenter_time, time);
                        // Type "1" shows the system icon and "2" the insurance icon; any other
                        // type sets no icon here.
                        if (lsBean.getType().equals("1")) {
                            holder.setLocalImage(R.id.img_messagecenter_messagetype, R.mipmap.icon_message_system);
                        } else if (lsBean.getType().equals("2")) {
                            holder.setLocalImage(R.id.img_messagecenter_messagetype, R.mipmap.icon_message_insurance);
                        }
                        if (lsBean.getIs_see() == 1) {
                            // The dot is hidden for read messages and shown for unread ones.
                            holder.setVisibility(R.id.img_messagecenter_dot, View.INVISIBLE);
                        } else if (lsBean.getIs_see() == 0) {
                            holder.setVisibility(R.id.img_messagecenter_dot, View.VISIBLE);
                        }
                    }
                });
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list position is one ahead of the datas index: position 1 maps to
                        // datas.get(0).
                        MessageBean.DataBean.ListsBean bean = datas.get(position - 1);
                        // Only unread messages are sent to be marked read. The detail screen opens
                        // in either case, without waiting for that request.
                        if (bean.getIs_see() == 0) {
                            presenter.setMessageRead(MessageCenterActivity.this, bean.getId(), new CommonView() {
                                @Override
                                public void onSuccess(Object object) {
                                    Intent intent = new Intent();
                                    intent.setAction("isSee");
                                    // MeFragment listens for isSee and fetches its unread count
                                    // again.
                                    sendBroadcast(intent);

                                }

                                @Override
                                public void onFailed(String message) {

                                }

                                @Override
                                public void onError() {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }


                        Intent intent = new Intent(MessageCenterActivity.this, DetailMessageActivity.class);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                    }
                });

            }
        });
    }


}
