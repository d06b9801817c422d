/*
 * Shows a two-tab list of commission records: the first tab loads type 1 rows, the second type 2
 * withdrawal rows, each with its own row layout. A tab tap calls select to move the indicator and
 * the colours, then getData, which asks the presenter for the records and, on success, swaps in a
 * new adapter over the returned list. shownType links the two: it is set before each request and
 * checked in the callback, so only the latest tab's answer reaches the list. Tapping a row opens
 * CashDetailActivity with that row's record.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.CommissionRecordBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.CommonAdapter;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TimeChange;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.util.ViewHolder;
import com.ixnevio.baobei.view.CommonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金记录
 */
public class MoneyRecordActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar topBar;
    @BindView(R.id.bt_get_money)
    Button btGetMoney;
    @BindView(R.id.bt_cash_money)
    Button btCashMoney;
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.lv_record)
    ListView mRecord;


    /**
     * Holds the list the current adapter shows; each successful load points it at the returned
     * list, and the row click handler reads it at click time.
     */
    private List<CommissionRecordBean.DataBean.DatalistsBean> mLists;
    private LechebaoPresenter presenter;
    /**
     * The type of the last load asked for; an answer for another type arrives too late to show.
     */
    private int shownType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());

        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topBar.mTitle.setText("佣金记录");
        presenter = new LechebaoPresenterImpl();
        mLists = new ArrayList<>();

        // The screen opens on the first tab, the same state a tap on bt_get_money gives.
        select(true);
        getData(1, R.layout.money_record_item);

        mRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoneyRecordActivity.this, CashDetailActivity.class);
                // Position indexes mLists, which each load replaces with the list the adapter was
                // built on, so rows and items line up.
                intent.putExtra("bean", mLists.get(position));
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.bt_get_money, R.id.bt_cash_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_money:
                select(true);
                getData(1, R.layout.money_record_item);
                break;

            case R.id.bt_cash_money:
                select(false);
                getData(2, R.layout.money_record_item2);
                break;
        }
    }

    /**
     * type picks which records to fetch and how rows render, and resId picks the row layout;
     * onFailed, onError and onComplete do nothing, so a failed load leaves the previous list and
     * adapter in place.
     */
    private void getData(final int type, final int resId) {
        shownType = type;
        presenter.getRecord(this, 1, type, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                // Example: tapping the withdrawal tab and then the commission tab sets shownType
                // to 2 and then 1; when the type 2 answer arrives, 2 != 1 and it is dropped.
                if (type != shownType) {
                    return;
                }
                CommissionRecordBean bean = (CommissionRecordBean) object;
                mLists.clear();
                mLists = bean.getData().getDatalists();
                // A new adapter per load lets the two tabs use different row layouts, since resId
                // is fixed when the adapter is built.
                mRecord.setAdapter(new CommonAdapter<CommissionRecordBean.DataBean.DatalistsBean>(MoneyRecordActivity.this, mLists, resId) {
                    @Override
                    public void convert(ViewHolder holder, CommissionRecordBean.DataBean.DatalistsBean bean) {
                        // starttime is turned into date-and-time text by TimeChange using the
                        // given pattern.
                        String time = TimeChange.timeStamp2Date(bean.getStarttime(), "yyyy-MM-dd HH:mm:ss");
                        // Every row first gets a plus sign: for a money value of 10, a type 1 row
                        // reads +10, while the type 2 branch below overwrites it to -10.
                        holder.setText(R.id.text_recordMoney, "+" + bean.getMoney())
                                .setText(R.id.text_recordTime, time);
                        // type is the value captured when this load started, not shownType, so a
                        // row always renders by the tab its adapter was built for.
                        if (type == 2) {
                            holder.setText(R.id.text_recordMoney, "-" + bean.getMoney());
                            // State "2" shows success; any other state shows the row layout's
                            // pending text and colour, also on a recycled row.
                            if (bean.getState().equals("2")) {
                                holder.setText(R.id.text_recordState, "提现成功")
                                        .setColor(R.id.text_recordState, getResources().getColor(R.color.theme_color));
                            } else {
                                holder.setText(R.id.text_recordState, "处理中")
                                        .setColor(R.id.text_recordState, getResources().getColor(R.color.button_bg));
                            }
                        }
                    }
                });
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

    /**
     * isFirst true marks the first tab: the left indicator is visible, bt_get_money is in the
     * theme colour and the other button is black; false mirrors this. INVISIBLE rather than GONE
     * keeps each indicator's space, so the layout does not shift.
     */
    private void select(boolean isFirst) {
        if (isFirst) {
            imageLeft.setVisibility(View.VISIBLE);
            imageRight.setVisibility(View.INVISIBLE);
            btGetMoney.setTextColor(getResources().getColor(R.color.theme_color));
            btCashMoney.setTextColor(getResources().getColor(R.color.black));
        } else {
            imageLeft.setVisibility(View.INVISIBLE);
            imageRight.setVisibility(View.VISIBLE);
            btGetMoney.setTextColor(getResources().getColor(R.color.black));
            btCashMoney.setTextColor(getResources().getColor(R.color.theme_color));
        }
    }
}
