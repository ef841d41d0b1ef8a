/*
 * Links LoginActivity's two text fields and its register and login buttons to views under a root
 * view, and routes both buttons to onViewClicked. The button views are kept so unbind can remove
 * their listeners; unbind clears every reference and may be called only once.
 */
package com.rentalia.page.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentalia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginZcView;

  private View loginDlView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the view is missing or is not an EditText.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_zc, "method 'onViewClicked'");
    loginZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dl, "method 'onViewClicked'");
    loginDlView = view;
    // Clicks that arrive in quick succession are debounced, which helps keep a double tap from
    // sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginName = null;
    target.loginPass = null;

    loginZcView.setOnClickListener(null);
    loginZcView = null;
    loginDlView.setOnClickListener(null);
    loginDlView = null;
  }
}
