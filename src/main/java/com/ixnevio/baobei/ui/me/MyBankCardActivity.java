/*
 * Lists the user's bank cards and lets each row be deleted or made the default. reLoad fetches the
 * cards through the presenter and rebuilds the adapter; onResume calls it, so the list loads on
 * first show and again after returning from AddBankCardActivity. A row's delete button opens
 * showSureDialog, whose confirm button calls delbankcard and then reloads. Ticking a row's box
 * calls bydefault, which reloads on success and unticks the box on failure or error.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class MyBankCardActivity extends Activity {


    @BindView(R.id.navigation)
    TopBar topBar;
    @BindView(R.id.listView_Bankcard)
    ListView listViewBankcard;
    @BindView(R.id.bt_add_card)
    Button btAddCard;
    /**
     * Replaced by each successful load's list; the empty list made in onCreate is never given to
     * an adapter.
     */
    private List<BankCardBean.DataBean> mDatas;
    private LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());

        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.mTitle.setText("我的银行卡");

        mDatas = new ArrayList<>();
        presenter = new LechebaoPresenterImpl();

    }

    /**
     * No reload happens here: onResume runs when the add screen closes and refreshes the list.
     */
    @OnClick(R.id.bt_add_card)
    public void onClick() {
        Intent intent = new Intent(MyBankCardActivity.this, AddBankCardActivity.class);
        startActivity(intent);
    }

    /**
     * onCreate does not load, so this is also the first fetch; any later return to the screen
     * fetches again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reLoad();
    }

    /**
     * Each success builds a new adapter over the returned list; onFailed, onError and onComplete
     * are empty, so a failed fetch keeps the rows already shown.
     */
    private void reLoad() {
        presenter.getBankCard(this, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                BankCardBean bean = (BankCardBean) object;
                mDatas = bean.getData();
                // The delete and checkbox listeners are set in convert for every bound row, so a
                // recycled row's listeners always refer to the dataBean it now shows.
                listViewBankcard.setAdapter(new CommonAdapter<BankCardBean.DataBean>(MyBankCardActivity.this, mDatas, R.layout.bank_card_item) {
                    @Override
                    public void convert(ViewHolder holder, final BankCardBean.DataBean dataBean) {
                        holder.setText(R.id.text_cardNumber, dataBean.getNumber())
                                .setText(R.id.text_cardName, dataBean.getBank())
                                .setBtnOnClickListener(R.id.bt_del, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Nothing is deleted until the dialog's confirm button is
                                        // pressed.
                                        showSureDialog(dataBean);
                                    }
                                })
                                .setCheckBoxOnClickListener(R.id.bt_binding, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final CheckBox checkBox = (CheckBox) v;
                                        // The click arrives after the box has toggled, so
                                        // isChecked is the new state. Only a tick sends bydefault;
                                        // unticking sends nothing, and the box stays cleared until
                                        // the next reload.
                                        if (checkBox.isChecked()) {
                                            presenter.bydefault(MyBankCardActivity.this, dataBean.getId(), new CommonView() {
                                                @Override
                                                public void onSuccess(Object object) {
                                                    Toast.makeText(MyBankCardActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                                                    // Re-reading the list lets every row's box follow
                                                    // defaultX as the server now reports it.
                                                    reLoad();
                                                }

                                                // The default stays unchanged, so the box is
                                                // unticked again.
                                                @Override
                                                public void onFailed(String message) {
                                                    checkBox.setChecked(false);
                                                    Toast.makeText(MyBankCardActivity.this, message, Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onError() {
                                                    // Unlike onFailed, no message is shown here.
                                                    checkBox.setChecked(false);
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                        }
                                    }
                                });
                        // Only defaultX == 1 checks the box, also on a recycled row.
                        holder.setChecked(R.id.bt_binding, dataBean.getDefaultX() == 1);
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
     * dataBean is the row whose delete button opened the dialog; confirming sends its id to
     * delbankcard, and cancel only dismisses.
     */
    private void showSureDialog(final BankCardBean.DataBean dataBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The reload sits in onComplete while onSuccess, onFailed and onError are empty,
                // so the list is re-read whenever the presenter reports completion, and no message
                // is shown either way.
                presenter.delbankcard(MyBankCardActivity.this, dataBean.getId(), new CommonView() {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onFailed(String message) {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete() {
                        reLoad();

                    }
                });


            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                })
                .setMessage("确定删除收货地址？")
                .setTitle("提示")
                .create().show();
    }
}
