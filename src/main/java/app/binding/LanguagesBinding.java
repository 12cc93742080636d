/*
 * Wraps a settings list made of a LinearLayoutCompat root, apply and cancel buttons and a
 * RadioGroup named languagesList. Besides the plain constructor, inflate builds the binding: it
 * inflates R.layout.settings_languages_list, attaches it on request, looks up the three children
 * by id and throws if any is absent. getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class LanguagesBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final RadioGroup languagesList;

  public LanguagesBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnCancel, @NonNull RadioGroup languagesList) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.languagesList = languagesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which the cast to
    // LinearLayoutCompat below depends on.
    View root = inflater.inflate(R.layout.settings_languages_list, parent, false);
    // Only when attachToParent is true is the root added to parent. In that case parent must not
    // be null. With false it may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    MaterialButton btnApply = ViewBindings.findChildViewById(root, R.id.btn_apply);
    MaterialButton btnCancel = ViewBindings.findChildViewById(root, R.id.btn_cancel);
    RadioGroup languagesList = ViewBindings.findChildViewById(root, R.id.languagesList);
    // A null lookup means the id is missing from the layout, so the method stops here rather than
    // return a binding with an absent view.
    if (btnApply == null || btnCancel == null || languagesList == null) {
      throw new NullPointerException(
          "Missing required view in R.layout.settings_languages_list");
    }
    return new LanguagesBinding((LinearLayoutCompat) root, btnApply, btnCancel, languagesList);
  }
}
