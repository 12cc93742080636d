// Stand-in name: androidx.recyclerview.widget.RecyclerView.Adapter (q() is getItemCount()).
package n1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class k0_2 extends RecyclerView.Adapter {
    public abstract int q();

    @Override
    public int getItemCount() {
        return q();
    }
}
