package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class FormLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  /**
   * Takes twelve non-null views in a fixed order: root, the two buttons, first to fifth input,
   * then scroll view, content layout, toolbar and spinner. Swapping two arguments of the same type
   * compiles but binds the wrong view.
   */
  public FormLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputEditText fifthInput, @NonNull ScrollView scrollView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatSpinner categorySpinner) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.categorySpinner = categorySpinner;
  }

  /**
   * Returns the RelativeLayout root. The scroll view and content layout are reached only through
   * their own fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
