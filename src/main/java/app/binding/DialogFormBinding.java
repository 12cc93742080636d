/*
 * Holds eleven views passed to the constructor and exposes each as a final field. getRoot returns
 * the RelativeLayout root, which is how a caller gets the whole layout.
 */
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
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialTextView forgotPassword;

  @NonNull
  public final MaterialTextView loginAppVersion;

  @NonNull
  public final LinearLayoutCompat loginForm;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ProgressBar progress;

  /**
   * The remaining four fields may be null. Check rememberMe, settings, totpCode and username
   * before use.
   */
  @Nullable
  public final MaterialCheckBox rememberMe;

  @Nullable
  public final MaterialTextView settings;

  @Nullable
  public final TextInputEditText totpCode;

  @Nullable
  public final TextInputEditText username;

  /**
   * The first seven arguments must be non-null and the last four may be null. Three parameters are
   * MaterialTextView and three are TextInputEditText. Swapping two of the same type, such as
   * password and username, compiles but binds the wrong views.
   */
  public DialogFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialTextView forgotPassword,
      @NonNull MaterialTextView loginAppVersion, @NonNull LinearLayoutCompat loginForm,
      @NonNull TextInputEditText password, @NonNull ProgressBar progress,
      @Nullable MaterialCheckBox rememberMe, @Nullable MaterialTextView settings,
      @Nullable TextInputEditText totpCode, @Nullable TextInputEditText username) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.forgotPassword = forgotPassword;
    this.loginAppVersion = loginAppVersion;
    this.loginForm = loginForm;
    this.password = password;
    this.progress = progress;
    this.rememberMe = rememberMe;
    this.settings = settings;
    this.totpCode = totpCode;
    this.username = username;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Reads only rootView, so the nullable fields need no check on this path.
    return rootView;
  }
}
