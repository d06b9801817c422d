/*
 * Runs the commission withdrawal form. onCreate reads the available balance from the "maxMoney"
 * extra and asks the presenter for the user's bank cards, preselecting the first one; choosing
 * another card goes through ChooseBankCardActivity and comes back in onActivityResult. The
 * withdraw button checks the typed amount against the balance and, if it passes, sends bankCardId
 * and the amount through presenter.withdrawals, closing the screen on success. bankCardId and
 * maxMoney are the state these steps share.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.BankCardBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class WithdrawalsActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.llayout_commission_withdraw_toselect)
    RelativeLayout llayoutCommissionWithdrawToselect;
    @BindView(R.id.edt_commission_withdraw)
    EditText edtCommissionWithdraw;
    @BindView(R.id.btn_commission_withdraw)
    Button btnCommissionWithdraw;
    @BindView(R.id.tv_commission_withdraw_balance)
    TextView tvCommissionWithdrawBalance;
    @BindView(R.id.tv_commission_withdraw_selectall)
    TextView tvCommissionWithdrawSelectall;
    @BindView(R.id.tv_commission_wihtdraw_type)
    TextView tvCommissionWihtdrawType;
    @BindView(R.id.tv_commission_wihtdraw_account)
    TextView tvCommissionWihtdrawAccount;
    @BindView(R.id.tv_accoutn)
    TextView tvAccoutn;
    private LechebaoPresenter lechebaoPresenter;
    BankCardBean bankCardBean;

    /**
     * Upper bound for a withdrawal, parsed once from the launching Intent.
     */
    float maxMoney;
    /**
     * Id of the card to withdraw to, set by the first entry of getBankCard's response or by a card
     * picked in ChooseBankCardActivity, whichever happens last.
     */
    String bankCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);


        StatusBarUtil.StatusBar2transparent(getWindow());
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        navigation.mTitle.setText("佣金提现");

        maxMoney=Float.valueOf(getIntent().getStringExtra("maxMoney"));
        // Float concatenation prints whole amounts with a decimal, so a balance of "100" shows as
        // 100.0.
        tvCommissionWithdrawBalance.setText("佣金余额"+"\u00A5"+maxMoney+",");

        lechebaoPresenter = new LechebaoPresenterImpl();

        //获取银行卡
        lechebaoPresenter.getBankCard(this, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                bankCardBean=(BankCardBean)object;
                // a user without any bank card gets an empty list
                if (bankCardBean.getData().isEmpty()) {
                    return;
                }
                // The first card in the response becomes the default choice until the user picks
                // another.
                tvCommissionWihtdrawType.setText(bankCardBean.getData().get(0).getBank());
                tvCommissionWihtdrawAccount.setText(bankCardBean.getData().get(0).getNumber());
                bankCardId=bankCardBean.getData().get(0).getId();
            }

            // Failures and errors of the card request are not handled, so the card views keep
            // their layout defaults.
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

    @OnClick({R.id.llayout_commission_withdraw_toselect, R.id.tv_commission_withdraw_selectall, R.id.btn_commission_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llayout_commission_withdraw_toselect:
                Intent intent=new Intent(this,ChooseBankCardActivity.class);
                // 10000 is the request code onActivityResult checks to recognise the returned
                // card.
                startActivityForResult(intent,10000);
                break;
            case R.id.tv_commission_withdraw_selectall:
                // Writes the balance in Float's text form, e.g. "100.0", which Float.valueOf
                // parses back to exactly maxMoney, so the full amount passes the
                // greater-than-maxMoney check.
                edtCommissionWithdraw.setText(""+maxMoney);
                break;
            case R.id.btn_commission_withdraw:
                float inputMoney;
                // Empty input and text Float.valueOf cannot parse count as 0 and are rejected below.
                if(edtCommissionWithdraw.getText().toString().equals("")){
                    inputMoney=0;
                }else {
                    try {
                        inputMoney= Float.valueOf(edtCommissionWithdraw.getText().toString());
                    } catch (NumberFormatException e) {
                        inputMoney=0;
                    }
                }
                
                // Accepted amounts satisfy 0 < amount <= maxMoney: with maxMoney 50, "50" passes
                // while "0", "-3", "50.01" and "abc" are rejected, and break skips the request.
                if(inputMoney<=0||inputMoney>maxMoney||edtCommissionWithdraw.getText().toString().equals("")){
                    Toast.makeText(this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                    break;
                }
                lechebaoPresenter.withdrawals(this, bankCardId, inputMoney, new CommonView() {
                    @Override
                    public void onSuccess(Object object) {
                        Toast.makeText(WithdrawalsActivity.this, "提现成功，请耐心等待", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success; onFailed keeps it open and shows the
                        // server message.
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        Toast.makeText(WithdrawalsActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed choice from ChooseBankCardActivity replaces the card; cancelling keeps
        // the current one.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // The picked card arrives as a serialized BankCardBean.DataBean under the "bean"
            // extra.
            BankCardBean.DataBean bean=(BankCardBean.DataBean) data.getSerializableExtra("bean");
            bankCardId=bean.getId();
            tvCommissionWihtdrawType.setText(bean.getBank());
            tvCommissionWihtdrawAccount.setText(bean.getNumber());
        }
    }
}
