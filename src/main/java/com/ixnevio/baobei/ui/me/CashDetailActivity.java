/*
 * Shows one commission record in detail: it reads the record passed in the launching Intent under
 * "bean", asks the presenter for that record's details by numeric id, and fills the labels from
 * the response. The state taken from the Intent is kept in status and combined with the response's
 * commission_form to pick one of three layouts. Form "1" shows an incoming amount with a plus
 * sign; otherwise status "1" shows a pending withdrawal with only a start time, and any other
 * status shows a finished withdrawal with start and end times.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.CommissionDetailBean;
import com.ixnevio.baobei.bean.CommissionRecordBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TimeChange;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class CashDetailActivity extends Activity {


    @BindView(R.id.navigation)
    TopBar topBar;
    LechebaoPresenter presenter;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.edt_commission_withdraw)
    TextView edtCommissionWithdraw;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_tixiandao)
    TextView tvTixiandao;
    @BindView(R.id.tv_yinhangka)
    TextView tvYinhangka;
    @BindView(R.id.tv_shenqingshijian)
    TextView tvShenqingshijian;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_wanchengshijian)
    TextView tvWanchengshijian;
    @BindView(R.id.tv_shijian2)
    TextView tvShijian2;
    @BindView(R.id.layout_wanchengshijian)
    LinearLayout layoutWanchengshijian;
    /**
     * Set from the Intent record before the request is made, and read only inside onSuccess to
     * split the two withdrawal cases.
     */
    String status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);

        //取出传入的佣金记录
        Intent intent = getIntent();
        // The launcher must put a CommissionRecordBean.DataBean.DatalistsBean under "bean"; the
        // cast throws ClassCastException if a different Serializable is stored there.
        CommissionRecordBean.DataBean.DatalistsBean bean = (CommissionRecordBean.DataBean.DatalistsBean) intent.getSerializableExtra("bean");
        // The record's id is a string and is parsed here, e.g. "42" becomes 42 for getMoneyDetail;
        // a non-numeric id throws NumberFormatException before any request is sent.
        int id = Integer.valueOf(bean.getId());
        status = bean.getState();

        StatusBarUtil.StatusBar2transparent(getWindow());
        //设置导航栏返回按钮点击事件
        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.mTitle.setText("佣金详情");

        presenter = new LechebaoPresenterImpl();

        presenter.getMoneyDetail(CashDetailActivity.this, id, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                CommissionDetailBean commissionDetailBean = (CommissionDetailBean) object;

                // commission_form is compared as the string "1"; every other value goes to the
                // withdrawal branch.
                if (commissionDetailBean.getData().getCommission_form().equals("1")) {//分销

                    // Hidden in this branch, so the text set on it a few lines below is not
                    // visible.
                    tvDingdanhao.setVisibility(View.GONE);

                    tvStatus.setText("佣金到账");
                    tvStatus.setTextColor(getResources().getColor(R.color.gray));
                    // The amount gets a leading "+", e.g. money "12.50" shows as "+12.50"; both
                    // withdrawal branches use "-" instead.
                    edtCommissionWithdraw.setText("+" + commissionDetailBean.getData().getMoney());
                    tvDingdanhao.setText("(订单号 ：" + commissionDetailBean.getData().getNumber() + ")");
                    // In this branch the label views carry different content: tvTixiandao gets a
                    // fixed "二级团员", tvYinhangka the license plate, tvShenqingshijian "佣金额度",
                    // tvShijian the amount with "元" appended, and tvShijian2 the formatted start
                    // time.
                    tvTixiandao.setText("二级团员");
                    tvYinhangka.setText(commissionDetailBean.getData().getLicense_plate());
                    tvShenqingshijian.setText("佣金额度");


                    String time2 = TimeChange.timeStamp2Date(commissionDetailBean.getData().getStarttime(),
                            "yyyy-MM-dd HH:mm");

                    tvShijian.setText(commissionDetailBean.getData().getMoney() + "元");
                    tvShijian2.setText(time2);


                } else {//提现
                    // The pending case is chosen by the status from the Intent, not by the
                    // response. INVISIBLE hides the completion row but keeps its space, and
                    // tvShijian2 is left unset here.
                    if (status.equals("1")) {//处理中
                        layoutWanchengshijian.setVisibility(View.INVISIBLE);
                        tvStatus.setText("处理中");
                        tvStatus.setTextColor(getResources().getColor(R.color.button_bg));
                        edtCommissionWithdraw.setText("-" + commissionDetailBean.getData().getMoney());
                        tvDingdanhao.setText("(订单号 ：" + commissionDetailBean.getData().getNumber() + ")");
                        tvTixiandao.setText("提现到");
                        // The card shows as bank name followed by the bank number in parentheses,
                        // e.g. bank "Bank" with number "1234" displays "Bank(1234)".
                        tvYinhangka.setText(commissionDetailBean.getData().getBank() + "(" + commissionDetailBean.getData().getBank_number() + ")");
                        String time = TimeChange.timeStamp2Date(commissionDetailBean.getData().getStarttime(),
                                "yyyy-MM-dd HH:mm");
                        tvShijian.setText(time);
                    } else {//提现成功
                        tvStatus.setText("提现成功");
                        tvStatus.setTextColor(getResources().getColor(R.color.theme_color));
                        edtCommissionWithdraw.setText("-" + commissionDetailBean.getData().getMoney());
                        tvDingdanhao.setText("(订单号 ：" + commissionDetailBean.getData().getNumber() + ")");
                        tvTixiandao.setText("提现到");
                        tvYinhangka.setText(commissionDetailBean.getData().getBank() + "(" + commissionDetailBean.getData().getBank_number() + ")");
                        String time = TimeChange.timeStamp2Date(commissionDetailBean.getData().getStarttime(),
                                "yyyy-MM-dd HH:mm");
                        String time2 = TimeChange.timeStamp2Date(commissionDetailBean.getData().getEndtime(),
                                "yyyy-MM-dd HH:mm");
                        tvShijian.setText(time);
                        tvShijian2.setText(time2);
                    }
                }

            }

            // Failure, error and completion callbacks do nothing, so when the request fails the
            // labels keep their layout defaults and no message is shown.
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
