/*
 * Holds the views of a settings screen: a toolbar, text views such as appVersion, four buttons,
 * five checkboxes and the enableBioRow layout. The constructor stores each view once and then
 * copies two of the references into extra fields, so mapTilesValue is the same object as
 * btnMapTitles and enableBioSwitch the same as enableBio. It does no lookup or null check, and
 * getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class SettingsBindingImpl implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView appEula;

  @NonNull
  public final MaterialTextView appVersion;

  @NonNull
  public final MaterialButton btnDisplayFields;

  @NonNull
  public final MaterialButton btnLanguages;

  @NonNull
  public final MaterialButton btnMapTitles;

  @NonNull
  public final MaterialButton btnSites;

  @NonNull
  public final MaterialCheckBox chbAuthCode;

  @NonNull
  public final MaterialCheckBox enableBio;

  /**
   * enableBioRow is a separate LinearLayoutCompat, not the enableBio checkbox. Because it is typed
   * as a layout, code can act on the whole row at once.
   */
  @NonNull
  public final LinearLayoutCompat enableBioRow;

  @NonNull
  public final MaterialCheckBox enableNotifications;

  @NonNull
  public final MaterialCheckBox keepLoggedIn;

  @NonNull
  public final MaterialCheckBox lockMapRotation;

  @NonNull
  public final MaterialTextView privacyPolicy;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The map tiles button and the biometrics box under the names SettingsResultHandler reads them
   * by.
   */
  @NonNull
  public final MaterialButton mapTilesValue;

  @NonNull
  public final MaterialCheckBox enableBioSwitch;

  public SettingsBindingImpl(@NonNull RelativeLayout rootView, @NonNull MaterialTextView appEula,
      @NonNull MaterialTextView appVersion, @NonNull MaterialButton btnDisplayFields,
      @NonNull MaterialButton btnLanguages, @NonNull MaterialButton btnMapTitles,
      @NonNull MaterialButton btnSites, @NonNull MaterialCheckBox chbAuthCode,
      @NonNull MaterialCheckBox enableBio, @NonNull LinearLayoutCompat enableBioRow,
      @NonNull MaterialCheckBox enableNotifications, @NonNull MaterialCheckBox keepLoggedIn,
      @NonNull MaterialCheckBox lockMapRotation, @NonNull MaterialTextView privacyPolicy,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appEula = appEula;
    this.appVersion = appVersion;
    this.btnDisplayFields = btnDisplayFields;
    this.btnLanguages = btnLanguages;
    this.btnMapTitles = btnMapTitles;
    this.btnSites = btnSites;
    this.chbAuthCode = chbAuthCode;
    this.enableBio = enableBio;
    this.enableBioRow = enableBioRow;
    this.enableNotifications = enableNotifications;
    this.keepLoggedIn = keepLoggedIn;
    this.lockMapRotation = lockMapRotation;
    this.privacyPolicy = privacyPolicy;
    this.toolbar = toolbar;
    // These are aliases, not copies: each pair of names points to one view, so state set through
    // either name shows on the same widget. The constructor has no parameters of its own for these
    // two fields.
    this.mapTilesValue = btnMapTitles;
    this.enableBioSwitch = enableBio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
