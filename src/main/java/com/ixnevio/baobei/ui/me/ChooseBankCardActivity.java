/*
 * Lists the user's bank cards from the presenter's getBankCard call and hands the tapped card back
 * to the caller. The caller gets RESULT_OK with the chosen BankCardBean.DataBean in the result
 * Intent under "bean". Leaving through the top bar's back button finishes without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.BankCardBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.CommonAdapter;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.util.ViewHolder;
import com.ixnevio.baobei.view.CommonView;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankCardActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar topBar;
    @BindView(R.id.lv_chooseCard)
    ListView lvChooseCard;

    LechebaoPresenter presenter;

    /**
     * Starts as an empty list; onSuccess replaces it with the response list, and the item click
     * handler reads this field, so a tapped position maps to the card the adapter shows in that
     * row.
     */
    List<BankCardBean.DataBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank_card);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());
        //设置导航栏返回按钮点击事件
        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.mTitle.setText("选择银行卡");
        mDatas = new ArrayList<>();
        presenter = new LechebaoPresenterImpl();
        presenter.getBankCard(ChooseBankCardActivity.this, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                BankCardBean bean = (BankCardBean) object;
                mDatas = bean.getData();
                // The adapter and click listener are attached only after a successful response;
                // until then the list has no adapter and shows nothing. Each row uses
                // bank_card_item2 and shows the bank name and card number.
                lvChooseCard.setAdapter(new CommonAdapter<BankCardBean.DataBean>(ChooseBankCardActivity.this, mDatas, R.layout.bank_card_item2) {
                    @Override
                    public void convert(ViewHolder holder, BankCardBean.DataBean dataBean) {
                        holder.setText(R.id.text_cardName, dataBean.getBank())
                                .setText(R.id.text_cardNumber, dataBean.getNumber());
                    }
                });

                lvChooseCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        // position indexes the same list that was given to the adapter, so the
                        // extra is the tapped row's own card.
                        intent.putExtra("bean", mDatas.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }

            // Failures are silent: the list stays empty, and the only way out is the back button.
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
}
