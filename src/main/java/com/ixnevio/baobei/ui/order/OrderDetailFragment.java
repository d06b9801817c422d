/*
 * Shows one tab of the order list, with the "num" argument choosing which order set the presenter
 * loads: awaiting payment, paid or all. onCreateViewLazy sets up the list and two receivers, but
 * only the WAIT_TO_PAY tab loads at once. The other tabs load when an "update" broadcast carries
 * their page index, or on pull-to-refresh. Each load's onSuccess replaces datas, and its
 * onComplete installs a new CommonAdapter whose rows setOrderViewHolder fills by payment status. A
 * row's buttons open OrderOprationActivity or delete the order, and an "OrderLogout" broadcast
 * empties the list.
 */
package com.ixnevio.baobei.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.shizhefei.fragment.LazyFragment;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.OrderBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.CommonAdapter;
import com.ixnevio.baobei.util.ReFlashListView;
import com.ixnevio.baobei.util.TimeChange;
import com.ixnevio.baobei.util.ViewHolder;
import com.ixnevio.baobei.view.CommonView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends LazyFragment implements ReFlashListView.IReflashListener {
    public static final int WAIT_TO_PAY = 0;//待支付订单
    public static final int HAVE_PAID = 1;  //已支付的订单
    public static final int ALL_PAYMENTS = 2;//所有订单
    /**
     * Page index from the arguments, compared with the three constants above; a value outside 0 to
     * 2 matches no case, so nothing is ever loaded.
     */
    int flag;
    ReFlashListView mListView;
    /**
     * Replaced wholesale by each successful load, cleared on logout, and shrunk by a successful
     * delete.
     */
    private List<OrderBean.DataBean.DatalistsBean> datas;
    private LechebaoPresenter presenter;
    /**
     * Listens for "update" tab-change broadcasts; registered on the activity and removed in
     * onDestroyView.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Listens for "OrderLogout" broadcasts; registered and removed alongside mReceiver.
     */
    private BroadcastReceiver mReceiver2;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order_detail);
        mListView = (ReFlashListView) findViewById(R.id.order_listView);
        mListView.setInterface(this);
        presenter = new LechebaoPresenterImpl();
        datas = new ArrayList<>();
        // Bundle.getInt reads a missing "num" key as 0, which is WAIT_TO_PAY; the arguments
        // themselves must be set, as OrderFragment's adapter does.
        flag = getArguments().getInt("num");

        //  页面首次打开，加载未支付订单
        if (flag == WAIT_TO_PAY)
            unpayOrderLoad();

        /*
        *  当切换标题页时，更新相应页面的数据
        */
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every tab fragment receives the same "update" broadcast; only the one whose flag
                // equals the page extra reloads. Example: switching to the second tab sends
                // page=1, fragments 0 and 2 ignore it and fragment 1 calls paidOrderLoad. A
                // missing extra reads -1 and matches none.
                if (intent.getIntExtra("page", -1) == flag) {
                    switch (intent.getIntExtra("page", -1)) {
                        case WAIT_TO_PAY:
                            unpayOrderLoad();
                            break;
                        case HAVE_PAID:
                            paidOrderLoad();
                            break;
                        case ALL_PAYMENTS:
                            allOrderLoad();
                            break;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("update");
        // Registered on the activity rather than the fragment, so it stays live until
        // onDestroyView unregisters it.
        getActivity().registerReceiver(mReceiver, intentFilter);

        /*
        *   当账户退出后，清空数据
        */
        mReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Clearing the list and detaching the adapter leaves no orders of the previous
                // account on screen.
                datas.clear();
                mListView.setAdapter(null);
            }
        };
        IntentFilter intentFilter2 = new IntentFilter("OrderLogout");
        getActivity().registerReceiver(mReceiver2, intentFilter2);
    }

    /**
     * The receivers registered with this view go with it.
     */
    @Override
    public void onDestroyView() {
        // Both receivers are unregistered here, pairing the registrations made in
        // onCreateViewLazy.
        getActivity().unregisterReceiver(mReceiver);
        getActivity().unregisterReceiver(mReceiver2);
        super.onDestroyView();
    }

    /**
     * 未支付订单加载
     */
    private void unpayOrderLoad() {
        presenter.getNotPayOrder(getApplicationContext(), 1, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                // The cast assumes the presenter delivers an OrderBean for this call.
                OrderBean orderBean = (OrderBean) object;
                // The field is pointed at the response's list rather than filled in place; the
                // adapter built in onComplete wraps whatever list the field holds at that time.
                datas = orderBean.getData().getDatalists();
                Log.i("------->", "onSuccess: u" + datas);
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络请求错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // A fresh adapter over datas with the item_order layout; each row is filled by
                // setOrderViewHolder, which receives the adapter itself so a delete can ask it to
                // redraw.
                mListView.setAdapter(new CommonAdapter<OrderBean.DataBean.DatalistsBean>(getActivity(), datas, R.layout.item_order) {
                    @Override
                    public void convert(ViewHolder holder, OrderBean.DataBean.DatalistsBean data) {
                        setOrderViewHolder(holder, data, this);
                    }
                });
            }
        });
    }

    /**
     * 已支付订单加载
     */
    private void paidOrderLoad() {
        // Same flow as unpayOrderLoad, but requesting paid orders.
        presenter.getPaidOrder(getApplicationContext(), 1, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                OrderBean orderBean = (OrderBean) object;
                datas = orderBean.getData().getDatalists();
                Log.i("------->", "onSuccess: p" + datas);
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络请求错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mListView.setAdapter(new CommonAdapter<OrderBean.DataBean.DatalistsBean>(getActivity(), datas, R.layout.item_order) {
                    @Override
                    public void convert(ViewHolder holder, OrderBean.DataBean.DatalistsBean data) {
                        setOrderViewHolder(holder, data, this);
                    }
                });
            }
        });
    }

    /**
     * 所有的订单加载
     */
    private void allOrderLoad() {
        // Same flow as unpayOrderLoad, but requesting every order.
        presenter.getAllOrder(getApplicationContext(), 1, new CommonView() {
            @Override
            public void onSuccess(Object object) {
                OrderBean orderBean = (OrderBean) object;
                datas = orderBean.getData().getDatalists();
                Log.i("------->", "onSuccess: a" + datas);
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络请求错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                mListView.setAdapter(new CommonAdapter<OrderBean.DataBean.DatalistsBean>(getActivity(), datas, R.layout.item_order) {
                    @Override
                    public void convert(ViewHolder holder, OrderBean.DataBean.DatalistsBean data) {
                        setOrderViewHolder(holder, data, this);
                    }
                });
            }
        });
    }

    /**
     * 初始化订单中的条目信息
     */
    private void setOrderViewHolder(ViewHolder holder, final OrderBean.DataBean.DatalistsBean data, final CommonAdapter commonAdapter) {
        //根据支付状态设置 状态 时间
        if (data.getPay_status().equals("1")) {
            // Only status "1" counts as paid; any other value falls to the awaiting-payment
            // branch, and a null status would throw on equals. Paid rows hide the due-time block
            // and turn the second button into a delete.
            holder.setText(R.id.tv_status, "支付成功")
                    .setBtnText(R.id.btn_second, "删除订单")
                    .setVisibility(R.id.layout_dueTime, View.GONE)
                    .setColor(R.id.tv_status, getResources().getColor(R.color.theme_color));
            // Both branches set text, visibility, colour and both listeners, so nothing from a
            // row's previous status survives when the row shows a different order.
            holder.setBtnOnClickListener(R.id.btn_first, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartDetailActivity(data);
                }
            }).setBtnOnClickListener(R.id.btn_second, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(data, commonAdapter);
                }
            });
        } else {
            // Unpaid rows show the due-time block, colour the status red, and make the second
            // button open the payment page.
            holder.setText(R.id.tv_status, "等待支付")
                    .setBtnText(R.id.btn_second, "去支付")
                    .setVisibility(R.id.layout_dueTime, View.VISIBLE)
                    .setColor(R.id.tv_status, getResources().getColor(R.color.red));
            holder.setBtnOnClickListener(R.id.btn_first, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartDetailActivity(data);
                }
            }).setBtnOnClickListener(R.id.btn_second, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPayActivity(data);
                }
            });
        }

        // The end date is formatted for every row, though the paid branch keeps its due-time block
        // hidden.
        String time = TimeChange.timeStamp2Date(data.getPay_enddate(), "yyyy-MM-dd");

        holder.setText(R.id.tv_carNum, data.getCar_no() + " - " + data.getName())
                .setText(R.id.tv_insName, data.getCompany_name())
                .setText(R.id.tv_price, "保费 " + data.getTotal_premium())
                .setText(R.id.tv_dueTime, "支付到期时间 : " + time)
                .setImage(getActivity(), R.id.iv_insImg, data.getImg());
        // A recycled row starts again from the layout's hidden labels.
        holder.setVisibility(R.id.tv_insurance1, View.GONE)
                .setVisibility(R.id.tv_insurance2, View.GONE)
                .setText(R.id.tv_insurance1, "交强险");
        // Cases: both amounts above 0 show both labels, with the first keeping its
        // compulsory-insurance text. Compulsory only shows just the first label. Commercial only
        // shows the first label relabelled as commercial. Neither shows no label.
        if (data.getStrong_insurance() > 0) {
            holder.setVisibility(R.id.tv_insurance1, View.VISIBLE);
            if (data.getCommercial_insurance() > 0) {
                holder.setVisibility(R.id.tv_insurance2, View.VISIBLE);
            }
        } else {
            //只买了商业险
            if (data.getCommercial_insurance() > 0) {
                holder.setVisibility(R.id.tv_insurance1, View.VISIBLE);
                holder.setText(R.id.tv_insurance1, "商业险");
            }
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(final OrderBean.DataBean.DatalistsBean data, final CommonAdapter commonAdapter) {
        // The order is identified to the server by its id.
        presenter.deleteOrder(getApplicationContext(), data.getId(), new CommonView() {
            @Override
            public void onSuccess(Object object) {
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                // On success the row's own object is removed from datas and the adapter passed in
                // is told to redraw.
                datas.remove(data);
                commonAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "网络请求错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*
    * 打开保单详情页面
    * */
    private void StartDetailActivity(OrderBean.DataBean.DatalistsBean data) {
        // DETAIL mode passes only the order number; OrderOprationActivity builds the page address
        // from it.
        Intent intent = new Intent(getActivity(), OrderOprationActivity.class);
        intent.putExtra("flag", OrderOprationActivity.DETAIL);
        intent.putExtra("orderNo", data.getOrder_no());
        startActivity(intent);
    }

    /*
    * 打开支付页面
    * */
    private void startPayActivity(OrderBean.DataBean.DatalistsBean data) {
        // PAY mode passes the order's payment URL, which the activity loads only if it is http or
        // https.
        Intent intent = new Intent(getActivity(), OrderOprationActivity.class);
        intent.putExtra("flag", OrderOprationActivity.PAY);
        intent.putExtra("url", data.getPay_url());
        startActivity(intent);
    }

    /*
    * 刷新订单
    * */
    @Override
    public void onReflash() {
        // A Handler created this way runs its tasks on the looper of the thread calling onReflash,
        // here after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (flag) {
                    case WAIT_TO_PAY:
                        unpayOrderLoad();
                        break;
                    case HAVE_PAID:
                        paidOrderLoad();
                        break;
                    case ALL_PAYMENTS:
                        allOrderLoad();
                        break;
                }

                // The refresh indicator is closed as soon as the load is started; the list changes
                // later, when that load's onComplete installs a new adapter.
                mListView.reflashComplete();
            }
        }, 1000);
    }
}
