package commands;

import commanditems.CommandItemListener;

import com.renmebex.app.manager.views.commands_list.CommandsListView;

/**
 * Passes the command tapped in the list to the list view's callback, which opens its form.
 */
public final class CommandItemHandler implements CommandItemListener {
    public final CommandsListView view;

    public CommandItemHandler(CommandsListView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(Object item) {
        if (view.callback != null) {
            view.callback.invoke(item);
        }
    }
}
