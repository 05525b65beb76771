// Stand-in for IndexableRecyclerView's footer adapter (not served): extra rows under an IndexableLayout's list.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableFooterAdapter<T> {

    final String indexTitle;
    final List<T> entities;

    /** A non-null indexTitle puts a title row above the footer's rows. */
    public IndexableFooterAdapter(IndexableAdapter srcAdapter, String indexTitle, String itemTitle, List<T> entities) {
        this.indexTitle = indexTitle;
        this.entities = entities != null ? entities : new ArrayList<>();
    }

    /** The view type of this footer's rows. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
