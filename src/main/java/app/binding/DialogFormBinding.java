package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class DialogFormBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The remaining four fields may be null. Check checkBox, messageText, secondInput and thirdInput
   * before use.
   */
  @Nullable
  public final MaterialCheckBox checkBox;

  @Nullable
  public final MaterialTextView messageText;

  @Nullable
  public final TextInputEditText secondInput;

  @Nullable
  public final TextInputEditText thirdInput;

  /**
   * The first seven arguments must be non-null; the last four may be null. The three inputs share
   * a type, so passing them in the wrong order still compiles.
   */
  public DialogFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull LinearLayoutCompat contentLayout,
      @NonNull TextInputEditText firstInput, @NonNull ProgressBar progressBar,
      @Nullable MaterialCheckBox checkBox, @Nullable MaterialTextView messageText,
      @Nullable TextInputEditText secondInput, @Nullable TextInputEditText thirdInput) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.progressBar = progressBar;
    this.checkBox = checkBox;
    this.messageText = messageText;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
  }

  /**
   * Returns the RelativeLayout root whichever nullable views were supplied.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
