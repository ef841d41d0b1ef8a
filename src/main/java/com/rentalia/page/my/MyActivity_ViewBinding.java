/*
 * Connects the "my" page layout to MyActivity. It stores the top bar, the title strip and the name
 * label in the activity's fields, and it sends clicks from six entries to the activity's single
 * onViewClicked. The constructor must run after the layout is set, because each lookup is
 * required. unbind clears the three fields, removes all six listeners, and refuses to run a second
 * time.
 */
package com.rentalia.page.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentalia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  /**
   * The six click views have no field in the activity, so these references exist only so unbind
   * can detach their listeners.
   */
  private View myXinxiView;

  private View myGuanyuView;

  private View myQinglihuancunView;

  private View myDankuiView;

  private View myDingdanView;

  private View myTuichuView;

  /**
   * Searches from the window's decor view, so ids anywhere in the content are found.
   */
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted description if its id is missing or of the wrong
   * class, so a layout change shows up at bind time.
   */
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    target.topbarPage = Utils.findRequiredViewAsType(source, R.id.topbar_page, "field 'topbarPage'", QMUITopBar.class);
    target.LLTitlePage = Utils.findRequiredViewAsType(source, R.id.LL_title_page, "field 'LLTitlePage'", LinearLayout.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_xinxi, "method 'onViewClicked'");
    myXinxiView = view;
    // Debouncing drops rapid repeat clicks, and every entry shares onViewClicked, which must tell
    // them apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_guanyu, "method 'onViewClicked'");
    myGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qinglihuancun, "method 'onViewClicked'");
    myQinglihuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dankui, "method 'onViewClicked'");
    myDankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dingdan, "method 'onViewClicked'");
    myDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tuichu, "method 'onViewClicked'");
    myTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyActivity target = this.target;
    // Nulling target first turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarPage = null;
    target.LLTitlePage = null;
    target.myName = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    myXinxiView.setOnClickListener(null);
    myXinxiView = null;
    myGuanyuView.setOnClickListener(null);
    myGuanyuView = null;
    myQinglihuancunView.setOnClickListener(null);
    myQinglihuancunView = null;
    myDankuiView.setOnClickListener(null);
    myDankuiView = null;
    myDingdanView.setOnClickListener(null);
    myDingdanView = null;
    myTuichuView.setOnClickListener(null);
    myTuichuView = null;
  }
}
