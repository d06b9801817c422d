/*
 * Screen for adding a bank card: it takes a cardholder name and a card number, sends them through
 * the presenter's addBankCard call, and closes itself once the presenter reports success.
 * ButterKnife fills the view fields in onCreate, and the button handler reads those fields, so
 * binding has to happen before any click.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevio.baobei.R;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

public class AddBankCardActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar topBar;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.bt_new_card)
    Button btNewCard;
    /**
     * Created once in onCreate and reused for every submit tap.
     */
    private LechebaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // Must come after setContentView, because the binder looks views up by id in the inflated
        // layout; every @BindView field stays null until this call.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());
        //设置导航栏返回按钮点击事件
        topBar.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.mTitle.setText("添加银行卡");

        presenter = new LechebaoPresenterImpl();


    }

    @OnClick(R.id.bt_new_card)
    public void onClick() {
        // Both fields are trimmed before the emptiness test, so input of only spaces counts as
        // blank and shows the "fill in complete information" toast instead of sending anything.
        if (etName.getText().toString().trim().equals("") || etNumber.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请填写完整的信息", Toast.LENGTH_SHORT).show();
        } else {
            // The name goes first and the number second, using the same trimmed values that passed
            // the check. On success a toast is shown and the screen finishes; on failure the
            // presenter's message is shown and the screen stays open for another try, while
            // onError and onComplete do nothing.
            presenter.addBankCard(AddBankCardActivity.this, etName.getText().toString().trim(), etNumber.getText().toString().trim(), new CommonView() {
                @Override
                public void onSuccess(Object object) {
                    Toast.makeText(AddBankCardActivity.this, "添加银行卡成功", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(AddBankCardActivity.this, message, Toast.LENGTH_SHORT).show();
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


}
