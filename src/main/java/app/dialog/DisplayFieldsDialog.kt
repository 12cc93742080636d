/*
 * Lets the user pick one numeric display field from a radio group and saves it in AppPrefs.
 * onViewCreated checks the button whose tag matches the stored value, and confirm reads the
 * checked button's tag back as an Int before the base confirm runs.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.binding.DisplayFieldsBinding
import app.settings.AppPrefs
import com.google.android.material.button.MaterialButton

class DisplayFieldsDialog : BaseDialog<DisplayFieldsBinding>() {

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?): View {
        return bindRoot(DisplayFieldsBinding.inflate(layoutInflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored Int is turned into a string because the button tags are strings. For example,
        // a stored 3 finds the button tagged "3".
        binding.displayFields.findViewWithTag<AppCompatRadioButton>(
            AppPrefs.getDisplayField().toString()).isChecked = true
    }

    override fun getApplyButton(): MaterialButton = binding.btnApply

    override fun getCancelButton(): MaterialButton = binding.btnCancel

    override fun confirm() {
        // The same tag-to-number step in reverse: tag "3" is saved as 3.
        val displayField = (binding.displayFields.findViewById<AppCompatRadioButton>(
            binding.displayFields.checkedRadioButtonId).tag as String).toInt()
        AppPrefs.setDisplayField(displayField)
        super.confirm()
    }
}
