package bindings;

import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

/**
 * The list filter, filters.ItemBinding, under the name these adapters use.
 */
public class ItemBinding extends filters.ItemBinding {
    public ItemBinding(RecyclerAdapter adapter) {
        super(adapter);
    }
}
