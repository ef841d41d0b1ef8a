/*
 * Binds MainActivity to its inflated layout. The constructor looks up the title container and top
 * bar, stores them in the activity's fields, and gives each of the eight tile views a debounced
 * click listener that forwards to onViewClicked. The tile views are kept so unbind can detach
 * those listeners later; unbind may run only once.
 */
package com.rentalia;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Tile views are held only so unbind can remove their listeners and drop the references.
   */
  private View mainSxView;

  private View mainYpView;

  private View mainJjView;

  private View mainJdView;

  private View mainWjView;

  private View mainDzcpView;

  private View mainFzView;

  private View mainFbView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run, as
   * it does in onCreate before bind.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or has another type, naming the field or
    // method from the description string, so layout mismatches fail at bind time rather than at
    // first use.
    target.mLL_title_page = Utils.findRequiredViewAsType(source, R.id.LL_title_page, "field 'mLL_title_page'", LinearLayout.class);
    target.mtopbar_page = Utils.findRequiredViewAsType(source, R.id.topbar_page, "field 'mtopbar_page'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.main_sx, "method 'onViewClicked'");
    mainSxView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap starts one
    // screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_yp, "method 'onViewClicked'");
    mainYpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_jj, "method 'onViewClicked'");
    mainJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_jd, "method 'onViewClicked'");
    mainJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_wj, "method 'onViewClicked'");
    mainWjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_dzcp, "method 'onViewClicked'");
    mainDzcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_fz, "method 'onViewClicked'");
    mainFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_fb, "method 'onViewClicked'");
    mainFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled before anything else, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLL_title_page = null;
    target.mtopbar_page = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity after unbinding.
    mainSxView.setOnClickListener(null);
    mainSxView = null;
    mainYpView.setOnClickListener(null);
    mainYpView = null;
    mainJjView.setOnClickListener(null);
    mainJjView = null;
    mainJdView.setOnClickListener(null);
    mainJdView = null;
    mainWjView.setOnClickListener(null);
    mainWjView = null;
    mainDzcpView.setOnClickListener(null);
    mainDzcpView = null;
    mainFzView.setOnClickListener(null);
    mainFzView = null;
    mainFbView.setOnClickListener(null);
    mainFbView = null;
  }
}
