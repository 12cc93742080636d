// Stand-in name: androidx.appcompat.widget.SearchView.OnQueryTextListener (e = onQueryTextChange, h = onQueryTextSubmit; both answer false, as the app's listeners did).
package androidx.appcompat.widget;

public interface h3_2 extends SearchView.OnQueryTextListener {
    void e(String newText);

    void h(String query);

    @Override
    default boolean onQueryTextChange(String newText) {
        e(newText);
        return false;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        h(query);
        return false;
    }
}
