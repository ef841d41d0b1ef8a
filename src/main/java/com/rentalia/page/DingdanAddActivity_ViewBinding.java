/*
 * Connects the order-entry activity's fields to its layout views and sends clicks on three views
 * to onViewClicked. The constructor looks up each view by id, casts it and assigns it to the
 * activity. It keeps the clickable views so that unbind can detach their listeners. unbind undoes
 * all of this and works only once, since a second call throws.
 */
package com.rentalia.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentalia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DingdanAddActivity_ViewBinding implements Unbinder {
  private DingdanAddActivity target;

  private View infoTijiaoView;

  private View infoTipianView;

  private View infoFanleiLlView;

  /**
   * Searches from the activity's decor view, so the layout must already be set when this runs.
   */
  public DingdanAddActivity_ViewBinding(DingdanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingdanAddActivity_ViewBinding(final DingdanAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type.
    target.mLL_title_page = Utils.findRequiredViewAsType(source, R.id.LL_title_page, "field 'mLL_title_page'", LinearLayout.class);
    target.mtopbar_page = Utils.findRequiredViewAsType(source, R.id.topbar_page, "field 'mtopbar_page'", QMUITopBar.class);
    target.info_sanme = Utils.findRequiredViewAsType(source, R.id.info_sanme, "field 'info_sanme'", EditText.class);
    target.info_sphone = Utils.findRequiredViewAsType(source, R.id.info_sphone, "field 'info_sphone'", EditText.class);
    target.info_sdizhi = Utils.findRequiredViewAsType(source, R.id.info_sdizhi, "field 'info_sdizhi'", EditText.class);
    target.info_fname = Utils.findRequiredViewAsType(source, R.id.info_fname, "field 'info_fname'", EditText.class);
    target.info_fphone = Utils.findRequiredViewAsType(source, R.id.info_fphone, "field 'info_fphone'", EditText.class);
    target.info_fdizhi = Utils.findRequiredViewAsType(source, R.id.info_fdizhi, "field 'info_fdizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.info_tijiao, "field 'info_tijiao' and method 'onViewClicked'");
    target.info_tijiao = Utils.castView(view, R.id.info_tijiao, "field 'info_tijiao'", TextView.class);
    infoTijiaoView = view;
    // DebouncingOnClickListener ignores clicks that follow the first in rapid succession, so a
    // double tap on submit does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.info_shpName = Utils.findRequiredViewAsType(source, R.id.info_shpName, "field 'info_shpName'", EditText.class);
    target.info_shpBeizhu = Utils.findRequiredViewAsType(source, R.id.info_shpBeizhu, "field 'info_shpBeizhu'", EditText.class);
    target.info_prisongfei = Utils.findRequiredViewAsType(source, R.id.info_prisongfei, "field 'info_prisongfei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.info_tipian, "field 'info_tipian' and method 'onViewClicked'");
    target.info_tipian = Utils.castView(view, R.id.info_tipian, "field 'info_tipian'", ImageView.class);
    infoTipianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.info_fanlei = Utils.findRequiredViewAsType(source, R.id.info_fanlei, "field 'info_fanlei'", TextView.class);
    // The category row has no field of its own; only its view is kept, so that unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.info_fanlei_ll, "method 'onViewClicked'");
    infoFanleiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DingdanAddActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once rather than touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLL_title_page = null;
    target.mtopbar_page = null;
    target.info_sanme = null;
    target.info_sphone = null;
    target.info_sdizhi = null;
    target.info_fname = null;
    target.info_fphone = null;
    target.info_fdizhi = null;
    target.info_tijiao = null;
    target.info_shpName = null;
    target.info_shpBeizhu = null;
    target.info_prisongfei = null;
    target.info_tipian = null;
    target.info_fanlei = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    infoTijiaoView.setOnClickListener(null);
    infoTijiaoView = null;
    infoTipianView.setOnClickListener(null);
    infoTipianView = null;
    infoFanleiLlView.setOnClickListener(null);
    infoFanleiLlView = null;
  }
}
