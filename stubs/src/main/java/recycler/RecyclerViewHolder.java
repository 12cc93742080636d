// Stand-in name: androidx.recyclerview.widget.RecyclerView.ViewHolder (getItemPosition = getAdapterPosition).
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public final int getItemPosition() {
        return getAdapterPosition();
    }
}
