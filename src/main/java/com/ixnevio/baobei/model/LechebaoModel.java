/*
 * Sits between the UI-facing presenter contract and APIService. The presenter methods take form
 * values such as phone numbers and page numbers, while these methods take the finished signature
 * and body strings. Whoever calls this layer must therefore build both strings first. Results come
 * back only through the Subscriber, so a caller that passes a subscriber without error handling
 * never hears about failures.
 */
package com.ixnevio.baobei.model;

import com.ixnevio.baobei.bean.BankCardBean;
import com.ixnevio.baobei.bean.CommissionDetailBean;
import com.ixnevio.baobei.bean.CommissionRecordBean;
import com.ixnevio.baobei.bean.CommonBean;
import com.ixnevio.baobei.bean.LoginResponseBean;
import com.ixnevio.baobei.bean.MessageBean;
import com.ixnevio.baobei.bean.MyCommissionBean;
import com.ixnevio.baobei.bean.OrderBean;
import com.ixnevio.baobei.bean.PicBean;
import com.ixnevio.baobei.bean.TeamBean;
import com.ixnevio.baobei.bean.TeamCountBean;
import com.ixnevio.baobei.bean.UnreadBean;

import rx.Subscriber;

/**
 * Mirrors APIService one method per endpoint, taking the same signature and body strings, but
 * hands the outcome to the given Subscriber instead of returning a Call. Callers get nothing back
 * and must react in the subscriber callbacks. Names differ from APIService only for
 * sendVerification, which corresponds to sendCode.
 */
public interface LechebaoModel {

    /**
     * login, register and resetPassword all deliver a LoginResponseBean, so code that reads the
     * login result can also read the results of the other two.
     */
    void login(Subscriber<LoginResponseBean> subscriber, String signature, String body);

    void register(Subscriber<LoginResponseBean> subscriber, String signature, String body);

    void sendVerification(Subscriber<CommonBean> subscriber, String signature, String body);

    void getBankCard(Subscriber<BankCardBean> subscriber, String signature, String body);

    void withdrawals(Subscriber<CommonBean> subscriber, String signature, String body);

    void bydefault(Subscriber<CommonBean> subscriber, String signature, String body);

    void getRecord(Subscriber<CommissionRecordBean> subscriber, String signature, String body);

    void addBankCard(Subscriber<CommonBean> subscriber, String signature, String body);

    /**
     * Sends to the Commission detail endpoint and yields a CommissionDetailBean. getMyMoney below
     * goes to a different GetDetail path under User and yields a MyCommissionBean, so the two are
     * not interchangeable.
     */
    void getMoneyDetail(Subscriber<CommissionDetailBean> subscriber, String signature, String body);

    void setUsername(Subscriber<CommonBean> subscriber, String signature, String body);

    void editPassword(Subscriber<CommonBean> subscriber, String signature, String body);

    void uploadPic(Subscriber<PicBean> subscriber, String signature, String body);

    void getMessage(Subscriber<MessageBean> subscriber, String signature, String body);

    void isUnread(Subscriber<UnreadBean> subscriber, String signature, String body);

    void setMessageRead(Subscriber<CommonBean> subscriber, String signature, String body);

    void invite(Subscriber<CommonBean> subscriber, String signature, String body);

    void getMyMoney(Subscriber<MyCommissionBean> subscriber, String signature, String body);

    void team(Subscriber<TeamBean> subscriber, String signature, String body);

    void teamCount(Subscriber<TeamCountBean> subscriber, String signature, String body);

    void resetPassword(Subscriber<LoginResponseBean> subscriber, String signature, String body);

    /**
     * The three order queries differ only in endpoint and share OrderBean, so one subscriber type
     * can serve all of them.
     */
    void getAllOrder(Subscriber<OrderBean> subscriber, String signature, String body);

    void getPaidOrder(Subscriber<OrderBean> subscriber, String signature, String body);

    void getNotPayOrder(Subscriber<OrderBean> subscriber, String signature, String body);

    /**
     * The presenter exposes this operation as deleteOrder, and the name here follows the API
     * method instead.
     */
    void deletePaidOrder(Subscriber<CommonBean> subscriber, String signature, String body);

    void delbankcard(Subscriber<CommonBean> subscriber, String signature, String body);
}
