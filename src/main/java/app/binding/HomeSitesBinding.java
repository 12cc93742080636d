/*
 * Wraps a settings list with a LinearLayout root, apply and cancel buttons, an EditText named
 * customSite and a RadioGroup named sitesList. It implements viewbinding.ViewBinding. It can build
 * itself with inflate, which inflates R.layout.settings_sites_list, attaches it on request, finds
 * each child by id and throws if any is missing. getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renmebex.app.manager.worldfleetii.R;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class HomeSitesBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final EditText customSite;

  @NonNull
  public final RadioGroup sitesList;

  public HomeSitesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnCancel, @NonNull EditText customSite,
      @NonNull RadioGroup sitesList) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.customSite = customSite;
    this.sitesList = sitesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSitesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout's own root, which the
    // LinearLayout cast below needs. Attaching happens by hand next.
    View root = inflater.inflate(R.layout.settings_sites_list, parent, false);
    // With attachToParent true, parent must not be null. With false, parent only supplies layout
    // params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    MaterialButton btnApply = ViewBindings.findChildViewById(root, R.id.btn_apply);
    MaterialButton btnCancel = ViewBindings.findChildViewById(root, R.id.btn_cancel);
    EditText customSite = ViewBindings.findChildViewById(root, R.id.customSite);
    RadioGroup sitesList = ViewBindings.findChildViewById(root, R.id.sitesList);
    // All four lookups must succeed. A null means the layout lacks that id, so the method throws
    // instead of building a partial binding.
    if (btnApply == null || btnCancel == null || customSite == null || sitesList == null) {
      throw new NullPointerException("Missing required view in R.layout.settings_sites_list");
    }
    return new HomeSitesBinding((LinearLayout) root, btnApply, btnCancel, customSite, sitesList);
  }
}
