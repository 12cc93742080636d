/*
 * Builds one command row by inflating command_row into itself and keeping its title and help text
 * views, then forwards a tap with the bound VehicleCommandModel to the CommandItemListener.
 * setData and setListener may be called in either order, since the click handler reads both fields
 * only at tap time.
 */
package commanditems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renmebex.app.manager.models.VehicleCommandModel;
import com.renmebex.app.manager.worldfleetii.R;

import views.ViewFinder;

/**
 * Row of the commands list: the command's name and its help text. A tap hands the command to the
 * listener.
 */
public final class CommandItemView extends LinearLayoutCompat {
    public VehicleCommandModel data;
    public CommandItemListener listener;
    private final TextView title;
    private final TextView help;

    public CommandItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.command_row, this, true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the full width and is as tall
        // as its content.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        title = findViewById(R.id.commandTitle);
        help = findViewById(R.id.commandDriver);
        // A tap before setData or setListener, or after setData(null), does nothing.
        setOnClickListener(v -> {
            if (data != null && listener != null) {
                listener.onItemSelected(data);
            }
        });
    }

    public void setData(VehicleCommandModel data) {
        this.data = data;
        String name = data != null ? data.getCommandName() : null;
        String helpText = data != null ? data.getHelpText() : null;
        // A null model or null string shows as empty text; other text is trimmed, and the help
        // text then passes through ViewFinder.formatHtml.
        title.setText(name != null ? name.trim() : "");
        help.setText(helpText != null ? ViewFinder.formatHtml(helpText.trim()) : "");
    }

    public void setListener(CommandItemListener listener) {
        this.listener = listener;
    }
}
