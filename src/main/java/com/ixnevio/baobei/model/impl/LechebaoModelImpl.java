/*
 * Implements the LechebaoModel operations as one-shot network requests. Each public method builds
 * a cold RxJava 1 Observable whose OnSubscribe gets an APIService from MyHttpHelper, creates a
 * Retrofit Call from the two String arguments and runs it synchronously.
 * subscribeOn(Schedulers.io()) moves that blocking execute() onto an IO pool thread, and
 * observeOn(AndroidSchedulers.mainThread()) hands the result back on the Android main thread. A
 * 2xx reply goes out through onNext; any other status becomes an HttpException and an IOException
 * is passed on as it is, both through onError, and onCompleted is sent from a finally block. The
 * class has no fields, so the methods share no state and can be called in any order.
 */
package com.ixnevio.baobei.model.impl;

import com.ixnevio.baobei.api.APIService;
import com.ixnevio.baobei.api.MyHttpHelper;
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
import com.ixnevio.baobei.model.LechebaoModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state, so one instance can serve many callers, and overlapping calls each get their own
 * Call and Observable chain. The methods differ only in the APIService method they call and the
 * bean type they emit.
 */
public class LechebaoModelImpl implements LechebaoModel{
    /**
     * Sends the login request. The subscriber gets one LoginResponseBean on the main thread, or
     * onError if an IOException occurs or the HTTP status is not 2xx, so it may update views
     * directly.
     */
    @Override
    public void login(Subscriber<LoginResponseBean> subscriber, final String md5, final String base64) {
        // Observable.create is lazy. The body of call() below does not run until
        // mObservable.subscribe at the end of this method, and it runs again for each further
        // subscription.
        Observable<LoginResponseBean> mObservable= Observable.create(new Observable.OnSubscribe<LoginResponseBean>() {
            // The subscriber passed to call() shadows the method parameter. It is the downstream
            // of the subscribeOn/observeOn chain, so events emitted here pass through the
            // main-thread scheduler before they reach the caller's Subscriber.
            @Override
            public void call(Subscriber<? super LoginResponseBean> subscriber) {
                // The APIService is fetched inside call(), so this lookup happens on the IO thread
                // when the subscription starts, not when login is invoked.
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                // A new Call is built for each subscription. A Retrofit Call can be executed only
                // once, so building it here lets a second subscription send a second request.
                Call<LoginResponseBean> request= apiService.login(md5, base64);
                // This outer try exists only for its finally, which sends onCompleted once the
                // inner try has finished; the inner try handles the IOException case.
                try{
                    //用同步写
                    try {
                        // execute() blocks until the reply has been read and converted, and
                        // returns a Response for any HTTP status; only transport failures throw.
                        Response<LoginResponseBean> response=request.execute(); //已在io线程中执行
                        // Retrofit gives a null body when the HTTP status is not 2xx. That status
                        // goes to onError as an HttpException, which keeps the status code and
                        // error body.
                        if (response.isSuccessful()) {
                            // isSuccessful is true for codes 200 to 299. For a 204 or 205 reply
                            // Retrofit gives a null body, so onNext can receive null here.
                            subscriber.onNext(response.body());
                        } else {
                            // Example: a 401 reply skips onNext and reaches the caller as onError
                            // carrying an HttpException whose code() is 401.
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        // printStackTrace writes the trace to standard error, which shows in
                        // logcat on Android, before the exception is forwarded unchanged.
                        e.printStackTrace();
                        // An IOException, such as no connection, a timeout or a broken stream,
                        // becomes onError too.
                        subscriber.onError(e);
                    }
                } finally {
                    // Sent after the inner try has finished, so on success the subscriber sees
                    // onNext and then onCompleted, both on the main thread.
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Subscribing is what starts the request. The returned Subscription is not kept, so the
        // caller stops delivery by unsubscribing its own Subscriber, which is itself a
        // Subscription in RxJava 1.
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls sendCode and emits one CommonBean, using the same threading and error rules as
     * login.
     */
    @Override
    public void sendVerification(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                // As in login, the service is looked up per subscription on the IO thread, and md5
                // and base64 are captured by the anonymous class, which is why they are declared
                // final.
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.sendCode(md5, base64);
                try{
                    //用同步写
                    try {
                        // Blocks the IO thread until the reply arrives. A second sendVerification
                        // call builds its own Observable and Call, so two calls send two requests.
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            // HttpException keeps the Response, so the caller can read code() and
                            // errorBody() there when the status is outside 200 to 299.
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    // Runs on the IO thread; observeOn queues it behind the earlier onNext or
                    // onError, so the caller gets the events in that order.
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.register with md5 and base64 passed through unchanged, and emits one
     * LoginResponseBean. It uses the same bean type as login, so a caller can handle both replies
     * with one Subscriber type. Threading and error delivery are the same as in login.
     */
    @Override
    public void register(Subscriber<LoginResponseBean> subscriber, final String md5, final String base64) {
        Observable<LoginResponseBean> mObservable= Observable.create(new Observable.OnSubscribe<LoginResponseBean>() {
            @Override
            public void call(Subscriber<? super LoginResponseBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<LoginResponseBean> request= apiService.register(md5, base64);
                try{
                    //用同步写
                    try {
                        // The body is converted to LoginResponseBean only for a 2xx status. For
                        // other codes the body stays inside the HttpException below as the raw
                        // error body.
                        Response<LoginResponseBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.resetPassword and emits one LoginResponseBean, which is the same bean type
     * as login and register. The request goes out only when the subscription below is made, on an
     * IO thread, and the result arrives on the main thread.
     */
    @Override
    public void resetPassword(Subscriber<LoginResponseBean> subscriber, final String md5, final String base64) {
        Observable<LoginResponseBean> mObservable= Observable.create(new Observable.OnSubscribe<LoginResponseBean>() {
            @Override
            public void call(Subscriber<? super LoginResponseBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<LoginResponseBean> request= apiService.resetPassword(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<LoginResponseBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getAllOrder and emits one OrderBean. It shares OrderBean with
     * getNotPayOrder and getPaidOrder, which differ only in the APIService method called, so a
     * caller can reuse one handler for all three lists.
     */
    @Override
    public void getAllOrder(Subscriber<OrderBean> subscriber, final String md5, final String base64) {
        Observable<OrderBean> mObservable= Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(Subscriber<? super OrderBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<OrderBean> request= apiService.getAllOrder(md5, base64);
                try{
                    //用同步写
                    try {
                        // The Call is created inside call(), so subscribing again, for example to
                        // refresh the list, sends a new request instead of re-executing a used
                        // Call.
                        Response<OrderBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getNotPayOrder and emits one OrderBean. It follows the same one-value,
     * main-thread, HttpException-on-non-2xx path as getAllOrder.
     */
    @Override
    public void getNotPayOrder(Subscriber<OrderBean> subscriber, final String md5, final String base64) {
        Observable<OrderBean> mObservable= Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(Subscriber<? super OrderBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<OrderBean> request= apiService.getNotPayOrder(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<OrderBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getPaidOrder and emits one OrderBean. Any status outside 200 to 299, such
     * as 500, reaches the caller only through onError, and no OrderBean is emitted for it.
     */
    @Override
    public void getPaidOrder(Subscriber<OrderBean> subscriber, final String md5, final String base64) {
        Observable<OrderBean> mObservable= Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(Subscriber<? super OrderBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<OrderBean> request= apiService.getPaidOrder(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<OrderBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.deletePaidOrder and emits one CommonBean. Nothing in this class holds back
     * a repeated call, so invoking it twice subscribes twice and sends the delete request twice.
     */
    @Override
    public void deletePaidOrder(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.deletePaidOrder(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getMessage and emits one MessageBean on the main thread, where the
     * subscriber may bind it to views directly.
     */
    @Override
    public void getMessage(Subscriber<MessageBean> subscriber, final String md5, final String base64) {
        Observable<MessageBean> mObservable= Observable.create(new Observable.OnSubscribe<MessageBean>() {
            @Override
            public void call(Subscriber<? super MessageBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<MessageBean> request= apiService.getMessage(md5, base64);
                try{
                    //用同步写
                    try {
                        // The request runs on a Schedulers.io() thread because subscribeOn is
                        // applied to this Observable before subscribe is called.
                        Response<MessageBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.setMessageRead and emits one CommonBean. It is a separate request from
     * getMessage and isUnread; this class does not chain or order them, so a caller that needs a
     * fresh unread state must call isUnread after this one completes.
     */
    @Override
    public void setMessageRead(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.setMessageRead(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls isUnread and emits an UnreadBean. A non-2xx status goes to onError and is not treated
     * as "no unread".
     */
    @Override
    public void isUnread(Subscriber<UnreadBean> subscriber, final String md5, final String base64) {
        Observable<UnreadBean> mObservable= Observable.create(new Observable.OnSubscribe<UnreadBean>() {
            @Override
            public void call(Subscriber<? super UnreadBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<UnreadBean> request= apiService.isUnread(md5, base64);
                try{
                    //用同步写
                    try {
                        // Runs on the IO thread like the other methods. The UnreadBean is parsed
                        // only for a 2xx reply.
                        Response<UnreadBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.setUsername and emits one CommonBean. The new value travels in the two
     * String arguments, which are passed to the service unchanged.
     */
    @Override
    public void setUsername(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.setUsername(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.uploadPic and emits one PicBean. The upload travels only in the two String
     * arguments; no file or stream is opened here, so any encoding of the picture happens before
     * this method is called.
     */
    @Override
    public void uploadPic(Subscriber<PicBean> subscriber, final String md5, final String base64) {
        Observable<PicBean> mObservable= Observable.create(new Observable.OnSubscribe<PicBean>() {
            @Override
            public void call(Subscriber<? super PicBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<PicBean> request= apiService.uploadPic(md5, base64);
                try{
                    //用同步写
                    try {
                        // The whole upload and reply are handled inside this blocking execute() on
                        // the IO thread, so a slow upload holds that pool thread until it ends or
                        // fails with an IOException.
                        Response<PicBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.editPassword and emits one CommonBean, using the same request, threading
     * and error rules as the other methods here.
     */
    @Override
    public void editPassword(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.editPassword(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.invite and emits one CommonBean. A network failure arrives as the original
     * IOException through onError, not wrapped in an HttpException.
     */
    @Override
    public void invite(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.invite(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.teamCount and emits one TeamCountBean. It is independent of team; the two
     * requests may run at the same time on separate IO threads, and their results may arrive in
     * either order.
     */
    @Override
    public void teamCount(Subscriber<TeamCountBean> subscriber, final String md5, final String base64) {
        Observable<TeamCountBean> mObservable= Observable.create(new Observable.OnSubscribe<TeamCountBean>() {
            @Override
            public void call(Subscriber<? super TeamCountBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<TeamCountBean> request= apiService.teamCount(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<TeamCountBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.team and emits one TeamBean on the main thread, after which onCompleted
     * follows.
     */
    @Override
    public void team(Subscriber<TeamBean> subscriber, final String md5, final String base64) {
        Observable<TeamBean> mObservable= Observable.create(new Observable.OnSubscribe<TeamBean>() {
            @Override
            public void call(Subscriber<? super TeamBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<TeamBean> request= apiService.team(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<TeamBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getMyMoney and emits one MyCommissionBean. getRecord and getMoneyDetail use
     * other bean types and other service methods.
     */
    @Override
    public void getMyMoney(Subscriber<MyCommissionBean> subscriber, final String md5, final String base64) {
        Observable<MyCommissionBean> mObservable= Observable.create(new Observable.OnSubscribe<MyCommissionBean>() {
            @Override
            public void call(Subscriber<? super MyCommissionBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<MyCommissionBean> request= apiService.getMyMoney(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<MyCommissionBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getBankCard and emits one BankCardBean. delbankcard, bydefault and
     * addBankCard each send their own request, and none of them re-fetches this list.
     */
    @Override
    public void getBankCard(Subscriber<BankCardBean> subscriber, final String md5, final String base64) {
        Observable<BankCardBean> mObservable= Observable.create(new Observable.OnSubscribe<BankCardBean>() {
            @Override
            public void call(Subscriber<? super BankCardBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<BankCardBean> request= apiService.getBankCard(md5, base64);
                try{
                    //用同步写
                    try {
                        // If the reply is not 2xx, no BankCardBean is built, and the caller sees
                        // only the HttpException.
                        Response<BankCardBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.delbankcard and emits one CommonBean, with the arguments passed through
     * unchanged.
     */
    @Override
    public void delbankcard(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.delbankcard(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.bydefault and emits one CommonBean, with the same IO-thread request and
     * main-thread delivery as the rest of the class.
     */
    @Override
    public void bydefault(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.bydefault(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getRecord and emits one CommissionRecordBean. Example: a 404 reply gives
     * onError with an HttpException whose code() is 404, and no record bean is emitted.
     */
    @Override
    public void getRecord(Subscriber<CommissionRecordBean> subscriber, final String md5, final String base64) {
        Observable<CommissionRecordBean> mObservable= Observable.create(new Observable.OnSubscribe<CommissionRecordBean>() {
            @Override
            public void call(Subscriber<? super CommissionRecordBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommissionRecordBean> request= apiService.getRecord(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommissionRecordBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.getMoneyDetail and emits one CommissionDetailBean on the main thread.
     */
    @Override
    public void getMoneyDetail(Subscriber<CommissionDetailBean> subscriber, final String md5, final String base64) {
        Observable<CommissionDetailBean> mObservable= Observable.create(new Observable.OnSubscribe<CommissionDetailBean>() {
            @Override
            public void call(Subscriber<? super CommissionDetailBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommissionDetailBean> request= apiService.getMoneyDetail(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommissionDetailBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.withdrawals and emits one CommonBean. Each call to this method subscribes
     * once and sends one request, so calling it twice sends two withdrawal requests.
     */
    @Override
    public void withdrawals(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.withdrawals(md5, base64);
                try{
                    //用同步写
                    try {
                        // An IOException thrown here, such as a timeout, goes to onError without a
                        // Response, so the caller cannot tell from it whether the server received
                        // the request.
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        mObservable.subscribe(subscriber);
    }

    /**
     * Calls apiService.addBankCard and emits one CommonBean. The request starts at the subscribe
     * call below, and the result comes back on the main thread.
     */
    @Override
    public void addBankCard(Subscriber<CommonBean> subscriber, final String md5, final String base64) {
        Observable<CommonBean> mObservable= Observable.create(new Observable.OnSubscribe<CommonBean>() {
            @Override
            public void call(Subscriber<? super CommonBean> subscriber) {
                APIService apiService= MyHttpHelper.getInstance("https://api.service.example/");
                Call<CommonBean> request= apiService.addBankCard(md5, base64);
                try{
                    //用同步写
                    try {
                        Response<CommonBean> response=request.execute(); //已在io线程中执行
                        if (response.isSuccessful()) {
                            subscriber.onNext(response.body());
                        } else {
                            subscriber.onError(new HttpException(response));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                } finally {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The Subscription returned by subscribe is dropped here as in every method of this class,
        // so the caller's own Subscriber is the only handle for unsubscribing.
        mObservable.subscribe(subscriber);
    }
}
