/*
 * Runs the home screen. On creation it asks for storage, camera and fine-location permissions,
 * styles the top bar and adds a right-hand button that opens the login or the account screen
 * depending on whether a token is stored. Until the user accepts the agreement once, it also shows
 * a non-cancelable agreement dialog. The category tiles, bound through onViewClicked, open the
 * order list filtered by item type, or the order-creation screen for the publish tile. test shows
 * a dialog login form that posts the phone number and hashed password and writes the returned
 * profile into two preference stores; permission denials come back through the PermissionCallbacks
 * methods.
 */
package com.rentalia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;
import com.rentalia.http.ApiResponse;
import com.rentalia.http.AppCallBack;
import com.rentalia.http.RequestManager;
import com.rentalia.page.DingdanAddActivity;
import com.rentalia.page.DingdanListActivity;
import com.rentalia.page.WebActivity;
import com.rentalia.page.my.LoginActivity;
import com.rentalia.page.my.MyActivity;
import com.rentalia.page.my.RegisterActivity;
import com.rentalia.utils.MD5;
import com.rentalia.utils.PreferenceUtil;
import com.rentalia.utils.StringUtil;
import com.rentalia.utils.mianUtils.MyApplication;
import com.rentalia.utils.mianUtils.urils.AppUtils;
import com.rentalia.utils.mianUtils.urils.MajorActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Uses inherited helpers such as showToast and the progress-dialog calls, and registers itself as
 * the EasyPermissions callback so permission results reach the two methods at the bottom.
 */
public class MainActivity extends MajorActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Title container and top bar, assigned by ButterKnife.bind in onCreate; they stay null until
     * that call, so nothing may touch them earlier.
     */
    @BindView(R.id.LL_title_page)
    LinearLayout mLL_title_page;
    @BindView(R.id.topbar_page)
    QMUITopBar mtopbar_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before mainData, which dereferences both bound title views right
        // away.
        ButterKnife.bind(this);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        // Request code 1 is the value onPermissionsDenied switches on to pick its toast; the
        // outcome arrives asynchronously through the PermissionCallbacks methods, not as a return
        // value.
        EasyPermissions.requestPermissions(this, "设置储存和相机权限", 1, perms);
        // Runs whether or not the permissions are granted, so the screen and dialog appear while
        // the permission prompt is still pending.
        mainData();
    }

    /**
     * Styles the top bar and, on a first run, shows the agreement dialog; the guide flag is saved
     * only when agree is pressed with the box ticked, so every other path brings the dialog back
     * on the next launch.
     */
    public void mainData(){

        mLL_title_page.setBackgroundColor(getResources().getColor(R.color.color1));
        mtopbar_page.setBackgroundColor(getResources().getColor(R.color.color1));
        mtopbar_page.setTitle("跑腿");
        QMUIAlphaImageButton btn_item_title = mtopbar_page.addRightImageButton(R.mipmap.wode, R.id.qmui_tab_segment_item_id);
        btn_item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls equals on the stored token, so readToken is expected to return a non-null
                // value; an empty token counts as logged out and opens the login screen.
                if(MyApplication.mSharedPreferences.readToken().equals("")){
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }else {
                    startActivity(new Intent(MainActivity.this, MyActivity.class));
                }

            }
        });


        if(!MyApplication.mSharedPreferences.readIsGuide()) {

            {
                // Turns off back-press and outside-tap dismissal through a static library setting,
                // so the flag stays false for every dialog shown afterwards, not just this one.
                DialogSettings.cancelable = false;
                CustomDialog.show(this, R.layout.activity_dialog, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        final TextView wenzi1 = v.findViewById(R.id.d_wenzi1);
                        TextView wenzi2 = v.findViewById(R.id.d_wenzi2);
                        TextView wenzi3 = v.findViewById(R.id.d_wenzi3);
                        TextView btnNook = v.findViewById(R.id.d_btn_Nook);
                        TextView btnOk = v.findViewById(R.id.d_btn_ok);
                        final CheckBox checkBox = v.findViewById(R.id.d_checkBox);
                        final TextView fuwu = v.findViewById(R.id.d_fuwu);
                        final TextView yinsi = v.findViewById(R.id.d_yinsi);

                        wenzi1.setText("用户协议及隐私条款");
                        // The policy sentence embeds the app name read at run time, so it follows
                        // whatever label the app is installed with.
                        wenzi2.setText("我们依据最新的法律，向您说明" + AppUtils.getAppName(MainActivity.this) + "的隐私政策，请阅读并且充分理解相关政策。");
                        wenzi3.setText("您点击\"点击同意\",即表示您已阅读并同意《服务协议》及《隐私政策》");

                        // Declining closes the dialog and the whole activity without saving the
                        // guide flag, so the dialog reappears on the next start.
                        btnNook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                finish();
                            }
                        });

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Agreement counts only with the checkbox ticked; otherwise a
                                // toast is shown and the dialog stays open, since it cannot be
                                // cancelled.
                                if (checkBox.isChecked()) {
                                    dialog.doDismiss();
                                    MyApplication.mSharedPreferences.saveIsGuide(true);
                                } else {
                                    Toast.makeText(MainActivity.this, "请阅读《服务协议》及《隐私政策》后点击选框同意.", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        // Both links open WebActivity, passing the page title under "name" and the
                        // page address under "url".
                        fuwu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MainActivity.this, WebActivity.class);
                                intent.putExtra("name", "用户服务协议");
                                intent.putExtra("url", "http://app.example:8080/html/sudakuaisongyonghuxieyi.html");
                                startActivity(intent);
                            }
                        });
                        yinsi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MainActivity.this, WebActivity.class);
                                intent.putExtra("name", "隐私协议");
                                intent.putExtra("url", "http://app.example:8080/html/sudakuaisongyinsi.html");
                                startActivity(intent);
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Shows a login form in a dialog; on success it saves the returned profile, hands the caller's
     * loginNum back with RESULT_OK and finishes this activity.
     */
    public void test(){
        DialogSettings.cancelable = false;
        CustomDialog.show(this, R.layout.activity_userl, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View view) {
                final EditText login_name = view.findViewById(R.id.login_name);
                final EditText login_pass = view.findViewById(R.id.login_pass);
                TextView btnNook = view.findViewById(R.id.d_btn_Nook);
                TextView btnOk = view.findViewById(R.id.d_btn_ok);
                TextView login_zc = view.findViewById(R.id.login_zc);

                // Cancelling only closes the dialog; no request is sent.
                btnNook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                login_zc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(MainActivity.this, RegisterActivity.class);
                        startActivity(intent);
                    }
                });

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String loginName = login_name.getText().toString();
                        String loginPass = login_pass.getText().toString();

                        // Stops when either field is blank, as the login screen does.
                        if (StringUtil.isBlank(loginName) || StringUtil.isBlank(loginPass)) {
                            showToast("手机号和密码不能为空");
                            return;
                        }
                        // The password leaves the device only as its MD5 hash, and the same hash
                        // is what gets stored locally after a successful login.
                        Map map = new HashMap();
                        map.put("telephone", loginName);
                        map.put("password", MD5.MD5(loginPass));

                        // The progress dialog opened here is closed again in both complete and
                        // error.
                        showProgressDialog(MainActivity.this);
                        RequestManager.getInstance(MainActivity.this).executeRequest("/user/unauth/login", map, new AppCallBack<ApiResponse<Map>>() {
                            @Override
                            public void next(ApiResponse<Map> response) {
                                if (response.isSuccess()) {
                                    Map data = response.getData();
                                    // Each value is cast to String, so a server field of another
                                    // type, such as a number, would throw ClassCastException here.
                                    MyApplication.mSharedPreferences.saveUserName((String) data.get("nickname"));
                                    MyApplication.mSharedPreferences.saveUserID((String) data.get("userId"));
                                    MyApplication.mSharedPreferences.savePhone((String) data.get("telephone"));
                                    MyApplication.mSharedPreferences.saveUserSex((String) data.get("sex"));
                                    MyApplication.mSharedPreferences.saveToken((String) data.get("token"));
                                    MyApplication.mSharedPreferences.saveLoginPwd(MD5.MD5(loginPass));

                                    // The same identity values are also written into
                                    // PreferenceUtil under plain keys, so code that reads that
                                    // store sees the logged-in user too.
                                    PreferenceUtil.getInstances(MainActivity.this).savePreferenceString("userId", (String) data.get("userId"));
                                    PreferenceUtil.getInstances(MainActivity.this).savePreferenceString("telephone", (String) data.get("telephone"));
                                    PreferenceUtil.getInstances(MainActivity.this).savePreferenceString("token", (String) data.get("token"));
                                    PreferenceUtil.getInstances(MainActivity.this).savePreferenceString("nickname", (String) data.get("nickname"));
                                    Intent intent=new Intent();
                                    // Echoes back whatever loginNum the launching intent carried;
                                    // if there was none, the extra is null.
                                    intent.putExtra("loginNum",getIntent().getStringExtra("loginNum"));
                                    setResult(Activity.RESULT_OK,intent);
                                    finish();

                                } else {
                                    // The server's message is shown only when the typed number
                                    // passes the mainland phone format check; otherwise a
                                    // format-error toast replaces it.
                                    if (StringUtil.isChinaPhoneLegal(loginName)) {
                                        response.getMessage().indexOf("数据解析异常");
                                        showToast(response.getMessage());
                                    } else {
                                        showToast("手机号码格式不正确");
                                    }
                                }
                            }

                            @Override
                            public void error(Throwable e) {
                                // Hides the progress dialog here as well as in complete, so a
                                // failed request does not leave it on screen.
                                hideProgressDialog();
                                showToast("数据出错");
                            }

                            @Override
                            public void complete() {
                                hideProgressDialog();
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Each tile except publish opens DingdanListActivity with a title, orderType "1" and the item
     * type in wpTypeint; for example, main_jj sends the furniture type. The intent is built up
     * front and replaced only in the publish case.
     */
    @OnClick({R.id.main_wj, R.id.main_jj, R.id.main_sx, R.id.main_jd, R.id.main_yp, R.id.main_fz, R.id.main_dzcp, R.id.main_fb})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, DingdanListActivity.class);
        switch (view.getId()) {
            case R.id.main_wj:
                intent.putExtra("name", "玩具配送");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "玩具");
                break;
            case R.id.main_jj:
                intent.putExtra("name", "家具配送");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "家具");
                break;
            case R.id.main_sx:
                intent.putExtra("name", "生鲜配送");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "生鲜");
                break;
            case R.id.main_jd:
                intent.putExtra("name", "家电配送");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "家电");
                break;
            case R.id.main_yp:
                intent.putExtra("name", "药品配送");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "药品");
                break;
            case R.id.main_fz:
                intent.putExtra("name", "服装配送");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "服装");
                break;
            case R.id.main_dzcp:
                intent.putExtra("name", "电子产品配送");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "电子产品");
                break;
            case R.id.main_fb:
                // The publish tile discards the list intent and opens the order-creation screen
                // instead, with type "8" in place of a category name.
                intent = new Intent(this, DingdanAddActivity.class);
                intent.putExtra("name", "发布请求");
                intent.putExtra("orderType", "1");
                intent.putExtra("wpTypeint", "8");
                break;
            // No bound id reaches this branch; if one did, the list screen would open with no
            // extras.
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * 成功请求权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 请求权限失败
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //拒绝的权限列表
        StringBuffer stringBuffer = new StringBuffer();
        // Builds one line per denied permission; for ["A", "B"] the buffer becomes "A\nB\n" and
        // the replace below trims it to "A\nB".
        for (String perm : perms) {
            stringBuffer.append(perm).append("\n");
        }
        // Expects at least one denied permission: with an empty list this replace would start at
        // index -1 and throw, and perms.get(0) below would fail as well.
        stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "");
        // Request code 1 matches the request made in onCreate; codes other than 0 and 1 show no
        // toast but still reach the settings check.
        switch (requestCode) {
            case 0:{
                Toast.makeText(this, "已拒绝权限"+perms.get(0), Toast.LENGTH_SHORT).show();
            }
                break;
            case 1:
                Toast.makeText(this, "已拒绝WRITE_EXTERNAL_STORAGE和WRITE_EXTERNAL_STORAGE权限"+perms.get(0), Toast.LENGTH_SHORT).show();
                break;
        }
        // When any permission was denied with "don't ask again", only the system settings screen
        // can grant it, so the dialog offers to open it and lists the denied permissions in its
        // rationale.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("此功能需要" + stringBuffer + "权限，否则无法正常使用，是否打开设置").setPositiveButton("好").setNegativeButton("不行").build().show();
        }
    }
}
