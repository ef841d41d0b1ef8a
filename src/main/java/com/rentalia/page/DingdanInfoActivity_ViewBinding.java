/*
 * Connects the order-detail layout to DingdanInfoActivity: it looks up each widget by id, stores
 * it in the activity's field, and routes clicks on three views to the activity's onViewClicked.
 * The constructor must run after the layout has been set, because every lookup is required and
 * fails if the view is missing. unbind reverses the work by clearing the fields and removing the
 * listeners, and it can run only once.
 */
package com.rentalia.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentalia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DingdanInfoActivity_ViewBinding implements Unbinder {
  private DingdanInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the activity sees this view through
   * its info_tijiao field.
   */
  private View infoTijiaoView;

  /**
   * sPhoneBd and fPhoneBd have no field in the activity, so these two references are the only
   * handles that unbind has on them.
   */
  private View sPhoneBdView;

  private View fPhoneBdView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public DingdanInfoActivity_ViewBinding(DingdanInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
   * it puts the quoted description in the message to name the field that failed.
   */
  public DingdanInfoActivity_ViewBinding(final DingdanInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mLL_title_page = Utils.findRequiredViewAsType(source, R.id.LL_title_page, "field 'mLL_title_page'", LinearLayout.class);
    target.mtopbar_page = Utils.findRequiredViewAsType(source, R.id.topbar_page, "field 'mtopbar_page'", QMUITopBar.class);
    target.list_tupian = Utils.findRequiredViewAsType(source, R.id.list_tupian, "field 'list_tupian'", ImageView.class);
    target.list_wupinming = Utils.findRequiredViewAsType(source, R.id.list_wupinming, "field 'list_wupinming'", TextView.class);
    target.list_wupinjieshao = Utils.findRequiredViewAsType(source, R.id.list_wupinjieshao, "field 'list_wupinjieshao'", TextView.class);
    target.list_peisongfei = Utils.findRequiredViewAsType(source, R.id.list_peisongfei, "field 'list_peisongfei'", TextView.class);
    target.list_zhuangtai = Utils.findRequiredViewAsType(source, R.id.list_zhuangtai, "field 'list_zhuangtai'", TextView.class);
    target.info_sanme = Utils.findRequiredViewAsType(source, R.id.info_sanme, "field 'info_sanme'", TextView.class);
    target.info_sphone = Utils.findRequiredViewAsType(source, R.id.info_sphone, "field 'info_sphone'", TextView.class);
    target.info_sdizhi = Utils.findRequiredViewAsType(source, R.id.info_sdizhi, "field 'info_sdizhi'", TextView.class);
    target.info_fname = Utils.findRequiredViewAsType(source, R.id.info_fname, "field 'info_fname'", TextView.class);
    target.info_fphone = Utils.findRequiredViewAsType(source, R.id.info_fphone, "field 'info_fphone'", TextView.class);
    target.info_fdizhi = Utils.findRequiredViewAsType(source, R.id.info_fdizhi, "field 'info_fdizhi'", TextView.class);
    // The same view is both stored in a field and given a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.info_tijiao, "field 'info_tijiao' and method 'onViewClicked'");
    target.info_tijiao = Utils.castView(view, R.id.info_tijiao, "field 'info_tijiao'", TextView.class);
    infoTijiaoView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on submit
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three click targets call the same onViewClicked, which receives the clicked view and
        // must tell them apart from it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sPhoneBd, "method 'onViewClicked'");
    sPhoneBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fPhoneBd, "method 'onViewClicked'");
    fPhoneBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DingdanInfoActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLL_title_page = null;
    target.mtopbar_page = null;
    target.list_tupian = null;
    target.list_wupinming = null;
    target.list_wupinjieshao = null;
    target.list_peisongfei = null;
    target.list_zhuangtai = null;
    target.info_sanme = null;
    target.info_sphone = null;
    target.info_sdizhi = null;
    target.info_fname = null;
    target.info_fphone = null;
    target.info_fdizhi = null;
    target.info_tijiao = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    infoTijiaoView.setOnClickListener(null);
    infoTijiaoView = null;
    sPhoneBdView.setOnClickListener(null);
    sPhoneBdView = null;
    fPhoneBdView.setOnClickListener(null);
    fPhoneBdView = null;
  }
}
