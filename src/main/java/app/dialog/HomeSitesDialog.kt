/*
 * Lets the user set the server URL in AppPrefs, either to one of four fixed URLs or to free text.
 * The companion's isCustomSite compares the stored URL with those four. onViewCreated uses it,
 * along with a comparison per button, to check the matching radio button and to show the text
 * field only for a custom URL. Picking the button with id sites_custom reveals the field. confirm
 * maps the checked button's tag back to a URL, or takes the field's text for tag "cs", then runs
 * the base confirm.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isGone
import app.binding.HomeSitesBinding
import app.coroutines.context.Logger
import com.google.android.material.button.MaterialButton
import com.renmebex.app.manager.worldfleetii.R

class HomeSitesDialog : BaseDialog<HomeSitesBinding>()
{
    companion object {
        // True when the stored site URL is none of the preset sites
        fun isCustomSite(): Boolean =
            !(app.settings.AppPrefs.getSiteUrl().equals("https://qa.vehiclelog.example") ||
                    app.settings.AppPrefs.getSiteUrl().equals("https://qa-dev.vehiclelog.example:2001") ||
                    app.settings.AppPrefs.getSiteUrl().equals("https://www.vehiclelog-il.example") ||
                    app.settings.AppPrefs.getSiteUrl().equals("https://www.vehiclelog.example"))
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?): View
    {
        return bindRoot(HomeSitesBinding.inflate(layoutInflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Each tag lookup is null-safe, so a button missing from the layout is skipped. A preset
        // button is checked when the stored URL matches its URL, ignoring case. "cs" is checked
        // when isCustomSite finds no match.
        binding.sitesList.findViewWithTag<RadioButton?>("cs")?.run { isChecked = isCustomSite() }
        binding.sitesList.findViewWithTag<RadioButton?>("qa")?.run { isChecked = app.settings.AppPrefs.getSiteUrl().equals("https://qa.vehiclelog.example", ignoreCase = true) }
        binding.sitesList.findViewWithTag<RadioButton?>("il")?.run { isChecked = app.settings.AppPrefs.getSiteUrl().equals("https://www.vehiclelog-il.example", ignoreCase = true) }
        binding.sitesList.findViewWithTag<RadioButton?>("mx")?.run { isChecked = app.settings.AppPrefs.getSiteUrl().equals("https://www.vehiclelog.example", ignoreCase = true) }
        // The "lh" button is hidden but can still be checked. When the stored URL matches it, no
        // visible button is selected, and confirm still returns that URL.
        binding.sitesList.findViewWithTag<RadioButton?>("lh")?.run {
            isGone = true
            isChecked = app.settings.AppPrefs.getSiteUrl().equals("https://qa-dev.vehiclelog.example:2001", ignoreCase = true)
        }

        binding.customSite.hint = getString(R.string.custom_url)
        // The field is filled with the stored URL even while hidden, so picking "cs" starts from
        // the current value.
        binding.customSite.setText(app.settings.AppPrefs.getSiteUrl())
        binding.customSite.isGone = !isCustomSite()
        app.coroutines.context.Logger.watchText(binding.customSite, app.state.DispatchFunction.PREFS_PUT_ENABLED)
        // The field is only ever shown here and is never hidden again when another button is
        // picked. confirm reads its text only when "cs" is checked.
        binding.sitesList.setOnCheckedChangeListener(app.view.CheckedChangeListener(binding.sitesList)
            {
                if ((it as RadioGroup).checkedRadioButtonId == R.id.sites_custom)
                    binding.customSite.isGone = false
            })
    }

    override fun getApplyButton(): MaterialButton = binding.btnApply

    override fun getCancelButton(): MaterialButton = binding.btnCancel

    override fun confirm()
    {
        // Any tag not listed, including "qa", falls to the else URL.
        app.settings.AppPrefs.setSiteUrl(
            when(binding.sitesList.findViewById<AppCompatRadioButton>(binding.sitesList.checkedRadioButtonId).tag as String)
            {
                "il" -> "https://www.vehiclelog-il.example"
                "mx" -> "https://www.vehiclelog.example"
                "lh" -> "https://qa-dev.vehiclelog.example:2001"
                "cs" -> binding.customSite.text.toString()
                else ->"https://qa.vehiclelog.example"
            })
        super.confirm()
    }

}
