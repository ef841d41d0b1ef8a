/*
 * Logs a user in by phone number and password, or opens registration. On a login click it checks
 * that both inputs are non-blank, then sends the phone number and the MD5 hash of the password to
 * the login endpoint through RequestManager. On success it stores the returned profile and token
 * in two preference stores, returns RESULT_OK to the caller and finishes. The progress dialog
 * shown before the request is hidden by complete or error in the callback.
 */
package com.rentalia.page.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentalia.R;
import com.rentalia.http.ApiResponse;
import com.rentalia.http.AppCallBack;
import com.rentalia.http.RequestManager;
import com.rentalia.utils.MD5;
import com.rentalia.utils.PreferenceUtil;
import com.rentalia.utils.StringUtil;
import com.rentalia.utils.mianUtils.MyApplication;
import com.rentalia.utils.mianUtils.urils.MajorActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends MajorActivity {



    /**
     * Phone number input; it is sent as "telephone" and used again to choose the failure message.
     */
    @BindView(R.id.login_name)
    EditText loginName;
    @BindView(R.id.login_pass)
    EditText loginPass;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mainData();
    }
    public  void  mainData(){




    }

    @OnClick({R.id.login_zc, R.id.login_dl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_zc:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_dl:
                String loginNameS = loginName.getText().toString();
                String loginPassS = loginPass.getText().toString();
                // The break leaves the switch, so no request is sent and no dialog is shown when
                // either field is blank, for example an empty password.
                if (StringUtil.isBlank(loginNameS) || StringUtil.isBlank(loginPassS)){
                    showToast("手机号和密码不能为空");
                    break;
                }
                Map<String,String> requestData = new HashMap<>();
                requestData.put("telephone",loginNameS);
                // The password is hashed before it is sent, and the same hash is later saved as
                // the login password.
                requestData.put("password", MD5.MD5(loginPassS));
                showProgressDialog(this);
                RequestManager.getInstance(this).executeRequest("/user/unauth/login", requestData, new AppCallBack<ApiResponse<Map>>() {
                    @Override
                    public void next(ApiResponse<Map> response) {
                        if (response.isSuccess()){
                            Map mapData = response.getData();
                            // Each value read from the response map is cast to String; these are
                            // the values kept in the app-wide preference object.
                            MyApplication.mSharedPreferences.saveUserName((String) mapData.get("nickname"));
                            MyApplication.mSharedPreferences.saveUserID((String) mapData.get("userId"));
                            MyApplication.mSharedPreferences.savePhone((String) mapData.get("telephone"));
                            MyApplication.mSharedPreferences.saveUserSex((String) mapData.get("sex"));
                            MyApplication.mSharedPreferences.saveToken((String) mapData.get("token"));
                            MyApplication.mSharedPreferences.saveLoginPwd(MD5.MD5(loginPassS));

                            // The same user id, phone, token and nickname are also written through
                            // PreferenceUtil under these keys, so both stores hold them.
                            PreferenceUtil.getInstances(LoginActivity.this).savePreferenceString("userId",(String) mapData.get("userId"));
                            PreferenceUtil.getInstances(LoginActivity.this).savePreferenceString("telephone",(String) mapData.get("telephone"));
                            PreferenceUtil.getInstances(LoginActivity.this).savePreferenceString("token",(String) mapData.get("token"));
                            PreferenceUtil.getInstances(LoginActivity.this).savePreferenceString("nickname",(String) mapData.get("nickname"));
                            Intent intent = new Intent();
                            // Sends back the "loginNum" extra this activity was started with; it
                            // is null when none was given.
                            intent.putExtra("loginNum",getIntent().getStringExtra("loginNum"));
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            // On a failed response, the server message is shown only when the
                            // number passes StringUtil.isChinaPhoneLegal; otherwise the
                            // phone-format message is shown instead.
                            if (StringUtil.isChinaPhoneLegal(loginNameS)) {
                                response.getMessage().indexOf("数据解析异常");
                                showToast(response.getMessage());
                            }else {
                                showToast("手机号码格式不正确");
                            }

                        }

                    }

                    /**
                     * 失败返回
                     */
                    @Override
                    public void error(Throwable throwable) {
                        // Hides the dialog here as well, since this path shows its own toast.
                        hideProgressDialog();
                        showToast("数据出错");
                    }

                    @Override
                    public void complete() {
                        // next does not hide the dialog, so both successful and rejected responses
                        // rely on this call to close it.
                        hideProgressDialog();
                    }
                });
                break;
        }
    }
}
