/*
 * Shows the user's commission figures and links to withdrawal, bank cards and records. updateUI,
 * called from every onResume, fetches the figures, stores them in bean and fills the two text
 * views. The withdrawal button needs that stored bean: it first fetches the bank cards, then
 * either opens WithdrawalsActivity with the withdrawable amount or asks for a card to be added.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.BankCardBean;
import com.ixnevio.baobei.bean.MyCommissionBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class MyMoneyActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.tv_cash1)
    TextView tvCash1;
    @BindView(R.id.tv_cash2)
    TextView tvCash2;
    @BindView(R.id.bt_cash)
    Button btCash;
    @BindView(R.id.layout_bankcard)
    LinearLayout layoutBankcard;
    @BindView(R.id.layout_record)
    LinearLayout layoutRecord;
    private LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());

        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigation.mTitle.setText("我的佣金");

        presenter = new LechebaoPresenterImpl();

    }

    @OnClick({R.id.bt_cash, R.id.layout_bankcard, R.id.layout_record})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_cash:

                // The balance is the withdrawal's limit; until it has loaded, a tap does nothing.
                if (bean == null) {
                    break;
                }
                // Cards are fetched at tap time, so a card just added on MyBankCardActivity
                // counts. With zero cards a toast asks for one; with one or more the withdrawal
                // screen opens. A failed fetch does nothing.
                presenter.getBankCard(this, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        BankCardBean bankCardBean = (BankCardBean) object;
                        if (bankCardBean.getData().size() > 0) {
                            Intent intent = new Intent(MyMoneyActivity.this, WithdrawalsActivity.class);
                            // bean is read when the card answer arrives, so it holds the latest
                            // figures loaded, the same cash_commission text shown in tvCash1.
                            intent.putExtra("maxMoney", bean.getData().getCash_commission());
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyMoneyActivity.this, "请先添加银行卡", Toast.LENGTH_SHORT).show();
                        }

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


                break;

            // Both rows open their screens directly; returning triggers onResume, which refreshes
            // the figures.
            case R.id.layout_bankcard:
                Intent intent2 = new Intent(MyMoneyActivity.this, MyBankCardActivity.class);
                startActivity(intent2);
                break;

            case R.id.layout_record:
                Intent intent = new Intent(MyMoneyActivity.this, MoneyRecordActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Null until the first getMyMoney success and replaced by each later one; onClick checks it
     * before starting a withdrawal.
     */
    MyCommissionBean bean;

    /**
     * tvCash1 gets cash_commission, the withdrawable amount later passed on as maxMoney, and
     * tvCash2 gets commission. A failed fetch leaves both texts and bean unchanged.
     */
    private void updateUI() {
        presenter.getMyMoney(this, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        bean = (MyCommissionBean) object;
                        Log.i("------->", "onSuccess: " + bean);
                        tvCash1.setText(bean.getData().getCash_commission());
                        tvCash2.setText(bean.getData().getCommission());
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
                }
        );
    }

    /**
     * Refreshing here rather than in onCreate makes the figures update after returning, for
     * example from WithdrawalsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

}
