/*
 * Runs the app's home screen. onCreate asks for runtime permissions, wires every menu row to the
 * one onClick, picks which rows show from a remote switch and the saved update data, shows a
 * dialog on MIUI devices for the first two launches, registers with EventBus and starts the
 * registerId → getUpdateInfo chain. onClick opens a screen for each row, except the account-cancel
 * row, which goes through three CenterDialogs (confirm, phone plus verification code, final
 * confirm) before it sends the logout request. Login state is kept in the SpUtils keys
 * "user_name", "phone_number" and "code"; onResume reads them and a successful logout clears them.
 * The TimeCount countdown shares the yanzhengma field with the code dialog and is cancelled when
 * that dialog closes and in onDestroy.
 */
package com.ralvano.ldb.ds.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvano.ldb.ds.HttpUtil.HttpUtil;
import com.ralvano.ldb.ds.R;
import com.ralvano.ldb.ds.Utils.DBUtil;
import com.ralvano.ldb.ds.Utils.MiuiUtils;
import com.ralvano.ldb.ds.Utils.MyActivityManager;
import com.ralvano.ldb.ds.Utils.PermissionMgr;
import com.ralvano.ldb.ds.Utils.UserEvent;
import com.ralvano.ldb.ds.Utils.Utils;
import com.ralvano.ldb.ds.Utils.VipUtils;
import com.ralvano.ldb.ds.model.MiuiDialog;
import com.ralvano.ldb.ds.model.RenewDialog;
import com.ralvano.ldb.ds.model.VDialog;
import com.ralvano.ldb.ds.suggest.SuggestListActivity;
import com.ralvano.ldb.ds.weight.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that one onClick method serves every row registered in
 * onCreate, switching on the clicked view's id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Menu rows looked up in onCreate; each one is given this activity as its click listener.
     */
    private LinearLayout mMsgstencil;
    private LinearLayout mSendRecord;
    private LinearLayout mSetting;
    private LinearLayout mBlackList;
    private LinearLayout mHelp;
    private LinearLayout mSupport;
    private LinearLayout mAbout;
    private LinearLayout mActivate;
    /**
     * Built on the first showPayDialog() call and reused after that, so later calls only show it
     * again.
     */
    private VDialog vDialog;
    /**
     * Used by two paths: the logout request creates and dismisses it, and getUpdateInfo dismisses
     * it only when one exists.
     */
    private ProgressDialog progressDialog;
    /**
     * Overlay that covers the main page until the user agreement is accepted; userEventBus hides
     * it at once, and onResume hides it whenever the agreement flag is stored.
     */
    private View frameLayout_view;
    /**
     * Built lazily by showPayDialog(String) and reused on later calls.
     */
    RenewDialog renewDialog;
    private LinearLayout setting_01;
    private LinearLayout ma_dl_type;
    private LinearLayout setting_fankui;
    private LinearLayout setting_zhuxiao;

    /**
     * Hidden by default; shown in place of the settings row only when the remote switch is on and
     * a share URL is saved.
     */
    private LinearLayout am_ll02;
    private LinearLayout one_click_sharing;//一键分享
    private LinearLayout main_ll;
    private TextView ma_dl_type_tv;
    /**
     * Send-code button of the verification dialog opened most recently; each new dialog overwrites
     * it, and TimeCount writes its countdown text here.
     */
    private TextView yanzhengma;
    /**
     * Countdown started after a code is sent successfully; it stays null until then, which is why
     * cancelTimeCount checks for null.
     */
    private TimeCount mTimeCount;

    /**
     * Returns the same layout that onCreate also sets directly with setContentView.
     */
    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    /**
     * Left empty because all click listeners are attached in onCreate.
     */
    @Override
    protected void bindListener() {

    }


    /**
     * Shows the agreement dialog until IS_CONFIRM_USER_AGREEMENT is stored. Agreeing saves the
     * flag and posts a UserEvent that userEventBus turns into hiding the overlay; disagreeing
     * closes this activity.
     */
    @Override
    protected void initView() {
        //许可协议
        if (!SpUtils.getInstance().getBoolean("IS_CONFIRM_USER_AGREEMENT")) {
            CenterDialog agreement = new CenterDialog(this, R.layout.dialog_agreement, new int[]{R.id.agree, R.id.disagree}, false);
            agreement.show();
            agreement.setOnCenterClickListener((dialog, view) -> {
                // The dialog is dismissed before the switch, so it closes whichever button was
                // pressed.
                dialog.dismiss();
                switch (view.getId()) {
                    case R.id.agree:
                        // Storing the flag first lets onResume hide the overlay on later starts
                        // without showing the dialog again.
                        SpUtils.getInstance().putBoolean("IS_CONFIRM_USER_AGREEMENT", true);
                        EventBus.getDefault().post(new UserEvent());
                        break;
                    case R.id.disagree:
                        finish();
                        break;
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout here so the findViewById calls below find their views.
        setContentView(R.layout.activity_main);
        //权限
        PermissionMgr.grantPermission(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG});


        // Every id must exist in activity_main; a missing id leaves its field null, and the
        // setOnClickListener call below then throws.
        mMsgstencil = findViewById(R.id.msg_stencil);
        mSendRecord = findViewById(R.id.send_record);
        mSetting = findViewById(R.id.setting);
        mBlackList = findViewById(R.id.black_list);
        mHelp = findViewById(R.id.help);
        mSupport = findViewById(R.id.support);
        mAbout = findViewById(R.id.about);
        mActivate = findViewById(R.id.activate);
        frameLayout_view = findViewById(R.id.frameLayout_view);//主页面同意许可协议
        one_click_sharing = findViewById(R.id.one_click_sharing);
        am_ll02 = findViewById(R.id.am_ll02);
        setting_01 = findViewById(R.id.setting_01);
        main_ll = findViewById(R.id.main_ll);
        ma_dl_type = findViewById(R.id.ma_dl_type);
        ma_dl_type_tv = findViewById(R.id.ma_dl_type_tv);
        setting_fankui = findViewById(R.id.setting_fankui);
        setting_zhuxiao = findViewById(R.id.setting_zhuxiao);

        // One listener serves all fourteen rows; onClick tells them apart by view id.
        ma_dl_type.setOnClickListener(this);
        one_click_sharing.setOnClickListener(this);
        setting_01.setOnClickListener(this);
        mMsgstencil.setOnClickListener(this);
        mSendRecord.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mBlackList.setOnClickListener(this);
        mHelp.setOnClickListener(this);
        mSupport.setOnClickListener(this);
        mAbout.setOnClickListener(this);
        mActivate.setOnClickListener(this);
        frameLayout_view.setOnClickListener(this);
        setting_fankui.setOnClickListener(this);
        setting_zhuxiao.setOnClickListener(this);


        // Defaults: the extra block and the share row are hidden and settings is visible. The
        // check below can swap am_ll02 in for mSetting.
        am_ll02.setVisibility(View.GONE);
        one_click_sharing.setVisibility(View.GONE);
        mSetting.setVisibility(View.VISIBLE);
        // am_ll02 replaces the settings row only when Utils.isOpenBySwt reports the switch on and
        // the saved update data has a non-empty share URL. The share row stays hidden in both
        // branches.
        if (Utils.isOpenBySwt("S2370787")) {
            // Any exception while reading the saved update data, such as a null update bean,
            // leaves the default visibility from above.
            try {
                if (!TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getShare_url())) {
                    am_ll02.setVisibility(View.VISIBLE);
                    one_click_sharing.setVisibility(View.GONE);
                    mSetting.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }


        // The "first" counter in the private "first" preferences limits the MIUI dialog to two
        // launches: 0 → dialog shown, 1 stored; 1 → shown, 2 stored; from 2 on the block is
        // skipped. The counter also rises on devices that are not MIUI.
        SharedPreferences sharedPreferences = getSharedPreferences("first", MODE_PRIVATE);
        int first = sharedPreferences.getInt("first", 0);
        if (first < 2) {
            if (MiuiUtils.isMIUI()) {
                MiuiDialog miuiDialog = new MiuiDialog(MainActivity.this);
                miuiDialog.show();
            }
            first++;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("first", first);
            // commit() writes synchronously, so the new count is on disk before the rest of
            // onCreate runs.
            editor.commit();
        }


        // Pairs with unregister in onDestroy, so userEventBus stops receiving events once the
        // activity is gone.
        EventBus.getDefault().register(this);
        // Starts registration and the update fetch; see registerId for how the stored flag picks
        // the path.
        UpDate();
    }

    /**
     * Runs on the main thread because it changes a view's visibility; the agreement dialog posts
     * this event when the user accepts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(UserEvent userEvent) {
        frameLayout_view.setVisibility(View.GONE);
    }

    /**
     * Marks the user VIP through checkPermission only when all six permissions that onCreate asks
     * for are already granted; otherwise nothing happens here.
     */
    @Override
    protected void loadData() {
        /*
         * 判断权限
         */
        if (PermissionMgr.checkPermission(MainActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG})) {
            //同意权限
            checkPermission();
        }
    }

    /**
     * Refreshes the overlay and the login label every time the screen comes back, so changes made
     * on the login screen or by a logout are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SpUtils.getInstance().getBoolean("IS_CONFIRM_USER_AGREEMENT")) {
            frameLayout_view.setVisibility(View.GONE);
        }

        // When logged in, the label shows the saved phone, shortened when longer than seven
        // characters. For example, 13812345678 becomes "138123.." (the first six characters plus
        // two dots), and an empty saved phone shows the generic logged-in text.
        if (SpUtils.getInstance().getBoolean("user_name")) {
            String phone = SpUtils.getInstance().getString("phone_number");
            if (TextUtils.isEmpty(phone)) {
                ma_dl_type_tv.setText("已登录");
            } else {
                if (phone.length() > 7) {
                    phone = phone.substring(0, 6) + "..";
                }
                ma_dl_type_tv.setText(phone);
            }
        } else {
            ma_dl_type_tv.setText("登录/注册");
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_stencil:
                //消息模板
                startActivity(new Intent(this, MsgTempActivity.class));
                break;
            case R.id.send_record:
                //发件记录
                startActivity(new Intent(this, SendRecordActivity.class));
                break;
            // Two different rows open the same settings screen.
            case R.id.setting_01:
            case R.id.setting:
                //设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.black_list:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.help:
                //帮助
                startActivity(new Intent(this, HelpActivity.class));
                break;
            // Opens a chat URI built from the contact number in the saved contract data, but only
            // when checkApkExist finds the chat app's package; otherwise it shows a toast.
            case R.id.support:
                //技术支持
                if (checkApkExist(this, "com.tencent.mobileqq")) {
                    ContextCompat.startActivity(this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" +
                                    DataSaveUtils.getInstance().getContract().getNum() + "&version=1")), null);
                } else {
                    Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.about:
                //关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.activate:
                //激活授权
                startActivity(new Intent(this, ActivateActivity.class));
                break;
            // Shares the saved share URL as plain text with an empty title; the URL is read at
            // click time.
            case R.id.one_click_sharing:
                //一键分享
                GTShareUtils.shareText(MainActivity.this, "", DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
            case R.id.ma_dl_type:
                startActivity(new Intent(this, CodeLoginActivity.class));
                break;
            case R.id.setting_fankui:
                //意见反馈 SuggestListActivity
                startActivity(new Intent(this, SuggestListActivity.class));
                break;
            // Account cancellation needs the login flag. When it is set, the user goes through a
            // confirm dialog, then a phone-and-code dialog, then a final confirm before the logout
            // request.
            case R.id.setting_zhuxiao:


                if (SpUtils.getInstance().getBoolean("user_name")) {
                    CenterDialog builder = new CenterDialog(MainActivity.this, R.layout.dialog_account, new int[]{R.id.queding, R.id.quxiao, R.id.nimasile}, true);
                    builder.show();
                    builder.setOnCenterClickListener((dialog, view) -> {
                        switch (view.getId()) {
                            case R.id.queding:
                                builder.dismiss();
                                // Code dialog; an outside touch can't close it, and any dismissal
                                // cancels the running countdown through cancelTimeCount.
                                CenterDialog builder3 = new CenterDialog(MainActivity.this, R.layout.dialog_login, new int[]{R.id.yanzhengma, R.id.queding, R.id.quxiao, R.id.sjh, R.id.yzm}, true);
                                builder3.setCanceledOnTouchOutside(false);
                                builder3.show();
                                builder3.setOnDismissListener(dialog3 -> cancelTimeCount());
                                // The shared field is pointed at this dialog's button, so
                                // TimeCount updates the dialog that is open now.
                                yanzhengma = builder3.findViewById(R.id.yanzhengma);//验证码
                                EditText sjh = builder3.findViewById(R.id.sjh);
                                EditText yzm = builder3.findViewById(R.id.yzm);
                                builder3.setOnCenterClickListener((dialog2, view2) -> {

                                    switch (view2.getId()) {
                                        // A code is requested only for a non-empty number that
                                        // passes isMobileNO and equals the phone stored at login;
                                        // a different valid number only gets an error toast.
                                        case R.id.yanzhengma:
                                            //验证码

                                            String number = sjh.getText().toString();

                                            if (com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(number)) {
                                                ToastUtils.showShortToast("请输入手机号");
                                                return;
                                            }
                                            if (!isMobileNO(number)) {
                                                ToastUtils.showShortToast("请输入正确的手机号");
                                                return;
                                            }

                                            String loggedInPhone = SpUtils.getInstance().getString("phone_number");
                                            if (!com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(number) && number.equals(loggedInPhone)) {
                                                HttpUtils.getInstance().getVarCode(number, "STP_143624", "", new BaseCallback<ResultBean>() {


                                                    @Override
                                                    public void onRequestBefore() {
                                                    }

                                                    @Override
                                                    public void onSuccess(Response response, ResultBean result) {
                                                        if (result != null) {
                                                            if (result.isIssucc()) {
                                                                // 59 000 ms with 1 000 ms ticks: the button shows
                                                                // about 59s, 58s, … and is enabled again in
                                                                // onFinish.
                                                                mTimeCount = new TimeCount(59 * 1000, 1000);
                                                                mTimeCount.start();
                                                                yanzhengma.setEnabled(false);
                                                                // Saves the returned code; the confirm branch
                                                                // requires it to be non-empty and passes it to
                                                                // httpsUserlogout.
                                                                SpUtils.getInstance().putString("code", result.getCode());
                                                                ToastUtils.showShortToast("验证码发送成功");
                                                            } else {
                                                                if (!TextUtils.isEmpty(result.getMsg())) {
                                                                    ToastUtils.showLongToast(result.getMsg());
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {
                                                        ToastUtils.showShortToast("请求失败");
                                                    }

                                                    @Override
                                                    public void onError(Response response, int errorCode, Exception e) {
                                                        ToastUtils.showShortToast("请求失败" + errorCode);
                                                    }
                                                });


                                            }else {
                                                Toast.makeText(MainActivity.this,"输入手机号码有误",Toast.LENGTH_SHORT).show();
                                            }
                                            break;
                                        // Checks that the phone is non-empty, that a code was
                                        // requested (the saved "code" is non-empty) and that the
                                        // typed code is non-empty. The typed code and the saved
                                        // code are both sent in the logout call below.
                                        case R.id.queding:
                                            String phone = sjh.getText().toString();
                                            if (com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(phone)) {
                                                ToastUtils.showShortToast("请输入手机号");
                                                return;
                                            }
                                            String key = SpUtils.getInstance().getString("code");
                                            if (com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(key)) {
                                                ToastUtils.showShortToast("先获取验证码");
                                                return;
                                            }
                                            String code = yzm.getText().toString();
                                            if (com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(code)) {
                                                ToastUtils.showShortToast("请输入验证码");
                                                return;
                                            }
                                            // Dismissing the code dialog also fires its dismiss
                                            // listener, which stops the countdown before the final
                                            // confirm dialog appears.
                                            builder3.dismiss();

                                            CenterDialog builder6 = new CenterDialog(MainActivity.this, R.layout.dialog_zuihou, new int[]{R.id.queding, R.id.quxiao}, true);
                                            builder6.show();
                                            builder6.setOnCenterClickListener((dialog1, view1) -> {
                                                switch (view1.getId()) {
                                                    case R.id.queding:
                                                        builder6.dismiss();

                                                        // Phone and code are read from the code dialog's
                                                        // fields when the final confirm is pressed, not when
                                                        // the code was requested.
                                                        HttpUtil.httpsUserlogout(new BaseCallback<ResultBean>() {
                                                            @Override
                                                            public void onRequestBefore() {
                                                                // Created before the request starts; each of the
                                                                // three outcome callbacks dismisses it.
                                                                progressDialog = new ProgressDialog(MainActivity.this);
                                                                progressDialog.setMessage("账户注销中...");
                                                                progressDialog.show();
                                                            }

                                                            @Override
                                                            public void onSuccess(Response response, ResultBean result) {
                                                                progressDialog.dismiss();
                                                                if (result != null) {
                                                                    if (result.isIssucc()) {
                                                                        // On success all login state is reset and
                                                                        // geetol_first_register goes back to true, so the
                                                                        // registerId call below performs a fresh
                                                                        // registration and then getUpdateInfo.
                                                                        Toast.makeText(MainActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                                                                        SpUtils.getInstance().putString("code", "");
                                                                        ma_dl_type_tv.setText("登录/注册");
                                                                        com.gtdev5.geetolsdk.mylibrary.util.Utils.setLoginInfo("", "", "");
                                                                        SpUtils.getInstance().putBoolean("geetol_first_register", true);
                                                                        SpUtils.getInstance().putBoolean("user_name", false);
                                                                        SpUtils.getInstance().putString("phone_number", "");
                                                                        registerId();
                                                                    } else {
                                                                        if (!TextUtils.isEmpty(result.getMsg())) {
                                                                            ToastUtils.showLongToast(result.getMsg());
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                            @Override
                                                            public void onFailure(Request request, Exception e) {
                                                                progressDialog.dismiss();
                                                                ToastUtils.showShortToast("请求失败");
                                                            }

                                                            @Override
                                                            public void onError(Response response, int errorCode, Exception e) {
                                                                progressDialog.dismiss();
                                                                ToastUtils.showShortToast("请求失败" + errorCode);
                                                            }
                                                        }, sjh.getText().toString(), yzm.getText().toString(), SpUtils.getInstance().getString("code"));
                                                        break;
                                                    case R.id.quxiao:
                                                        builder6.dismiss();
                                                        break;
                                                }
                                            });

                                            break;
                                        case R.id.quxiao:
                                            builder3.dismiss();
                                            break;
                                    }
                                });
                                break;
                            case R.id.quxiao:
                                builder.dismiss();
                                break;
                        }
                    });
                } else {
                    Toast.makeText(this, "用户未登录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the VDialog on the first call, using the activity that MyActivityManager reports as
     * current, then reuses that instance.
     */
    @Override
    public void showPayDialog() {
        if (vDialog != null) {
            vDialog.show();
            return;
        } else {
            VDialog.Builder builder = new VDialog.Builder(MyActivityManager.getInstance().getCurrentActivity());
            vDialog = builder.show();
        }
    }

    /**
     * Same lazy build-then-reuse pattern for RenewDialog; the title argument does not affect which
     * dialog is shown.
     */
    public void showPayDialog(String title) {
        if (renewDialog != null) {
            renewDialog.show();
        } else {
            RenewDialog.Builder builder = new RenewDialog.Builder(MyActivityManager.getInstance().getCurrentActivity());
            renewDialog = builder.show();
        }
    }

    /**
     * Any permission type from DBUtil other than "free" turns VIP on; "free" leaves the current
     * VIP state unchanged.
     */
    private void checkPermission() {
        if (!DBUtil.getPermissionType().equals("free")) {
            VipUtils.setVip(true);
        }
    }


    /**
     * Only delegates to registerId.
     */
    public void UpDate() {
        registerId();
    }

    /**
     * Returns true when the package manager knows the package; a null or empty name returns false
     * at once, and NameNotFoundException is mapped to false. GET_UNINSTALLED_PACKAGES also counts
     * packages that were uninstalled but kept their data.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * While geetol_first_register is true (the default when it was never stored), this posts a
     * registration if the network is up, and on success fetches update info and clears the flag.
     * If the flag is already false it goes straight to getUpdateInfo. With no network nothing is
     * sent and the flag stays true, so the next call tries again.
     */
    private void registerId() {
        if (SpUtils.getInstance().getBoolean("geetol_first_register", true)) {
            if (com.gtdev5.geetolsdk.mylibrary.util.Utils.isNetworkAvailable(this)) {
                HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        if (result != null) {
                            if (result.isIssucc()) {
                                // Update info is fetched only after a successful registration, and
                                // the flag is cleared at that point.
                                getUpdateInfo();
                                SpUtils.getInstance().putBoolean("geetol_first_register", false);
                            } else {
                                if (!TextUtils.isEmpty(result.getMsg())) {
                                    ToastUtils.showShortToast(result.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
            }
        } else {
            getUpdateInfo();
        }
    }

    /**
     * Posts for update data only when online. On a response it dismisses progressDialog if one was
     * created, and shows the server message only for an unsuccessful result; failures and errors
     * produce no feedback.
     */
    private void getUpdateInfo() {
        if (com.gtdev5.geetolsdk.mylibrary.util.Utils.isNetworkAvailable(this)) {
            HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, UpdateBean result) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (result != null) {
                        if (!result.getIssucc()) {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showShortToast(result.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {


                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }
    }

    /**
     * 验证手机格式
     */
    public boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits starting with 1. For example, 13812345678 matches, while
        // 1381234567 (10 digits) and 23812345678 do not.
        String telRegex = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Unregisters from EventBus and stops the countdown, so no further ticks write to the button
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelTimeCount();
    }

    /**
     * Needs the null check because the timer exists only after a code has been sent successfully.
     */
    private void cancelTimeCount() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * Inner, non-static class so it can write to the activity's yanzhengma field, which always
     * points at the newest code dialog's button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button label and enables it again so another code can be requested.
            yanzhengma.setText("获取验证码");
            yanzhengma.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division shows whole seconds: with 58 700 ms left the button reads "58s".
            yanzhengma.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
