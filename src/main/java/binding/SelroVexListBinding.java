/*
 * Holds the views of the SelroVex list layout: a RecyclerView, a message text view and a
 * SwipeRefreshLayout under a RelativeLayout root, each given through the constructor and kept in a
 * final field.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class SelroVexListBinding implements a_2 {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public SelroVexListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull MaterialTextView message, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.message = message;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns that RelativeLayout root typed as a plain View, so the caller can attach it without
   * knowing its layout class.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
