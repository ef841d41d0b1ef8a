/*
 * Connects GuanyuActivity's annotated fields and click handler to views found under a root view,
 * and undoes that in unbind. The constructor fills topbarPage and LLTitlePage and routes clicks on
 * both agreement rows to onViewClicked. It keeps the two row views so unbind can detach their
 * listeners and drop every reference.
 */
package com.rentalia.page.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentalia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GuanyuActivity_ViewBinding implements Unbinder {
  private GuanyuActivity target;

  private View rlAbmFwxyView;

  private View rlAbmYsxyView;

  public GuanyuActivity_ViewBinding(GuanyuActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GuanyuActivity_ViewBinding(final GuanyuActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing or the view has the wrong type.
    target.topbarPage = Utils.findRequiredViewAsType(source, R.id.topbar_page, "field 'topbarPage'", QMUITopBar.class);
    target.LLTitlePage = Utils.findRequiredViewAsType(source, R.id.LL_title_page, "field 'LLTitlePage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAbmFwxy, "method 'onViewClicked'");
    rlAbmFwxyView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbmYsxy, "method 'onViewClicked'");
    rlAbmYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuanyuActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarPage = null;
    target.LLTitlePage = null;

    rlAbmFwxyView.setOnClickListener(null);
    rlAbmFwxyView = null;
    rlAbmYsxyView.setOnClickListener(null);
    rlAbmYsxyView = null;
  }
}
