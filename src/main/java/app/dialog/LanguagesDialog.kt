/*
 * Lets the user pick the app locale from a radio group whose button tags are locale strings.
 * onViewCreated checks the button tagged with the stored AppPrefs locale, and confirm writes the
 * checked button's tag back through setLocale before the base confirm runs.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.binding.LanguagesBinding
import com.google.android.material.button.MaterialButton

class LanguagesDialog : BaseDialog<LanguagesBinding>()
{
    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?): View
    {
        return bindRoot(LanguagesBinding.inflate(layoutInflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding.languagesList.findViewWithTag<AppCompatRadioButton>(app.settings.AppPrefs.getLocale()).isChecked = true
    }

    override fun getApplyButton(): MaterialButton = binding.btnApply

    override fun getCancelButton(): MaterialButton = binding.btnCancel

    override fun confirm()
    {
        // The tag is stored unchanged, so the locale read in onViewCreated must equal one of the
        // button tags exactly to find a button.
        app.settings.AppPrefs.setLocale(binding.languagesList.findViewById<AppCompatRadioButton>(binding.languagesList.checkedRadioButtonId).tag as String)
        super.confirm()
    }

}
