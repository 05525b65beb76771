// Stand-in for IndexableRecyclerView's IndexableLayout (not served): a vertical list grouped under initial-letter titles,
// with an index bar of those initials and optional footer rows.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexableLayout extends FrameLayout {

    private static final Transliterator PINYIN = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1, TYPE_CONTENT = Integer.MAX_VALUE;

    private final RecyclerView recyclerView;
    private final TextView indexBar;
    private IndexableAdapter<Object> adapter;
    private final List<IndexableFooterAdapter<Object>> footers = new ArrayList<>();
    // Each row: {type, title or item, footer adapter or null}.
    private final List<Object[]> rows = new ArrayList<>();
    private int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Titles scroll away with their rows. The library's IndexableLayout can also keep the
        // current group's title pinned at the top.
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The index bar is a plain TextView of initials, so touching a letter does not scroll the
        // list. The library's index bar jumps to the touched letter's group.
        indexBar = new TextView(context);
        indexBar.setTextColor(Color.DKGRAY);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        recyclerView.setAdapter(new RowAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<Object>) adapter;
        adapter.layout = this;
        refresh();
    }

    /** 0 sorts by the whole field; any other mode sorts by the initial only, keeping the given order within it. */
    public void setCompareMode(int mode) {
        compareMode = mode;
        refresh();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @SuppressWarnings("unchecked")
    public <T> void addFooterAdapter(IndexableFooterAdapter<T> footer) {
        footers.add((IndexableFooterAdapter<Object>) footer);
        refresh();
    }

    public <T> void removeFooterAdapter(IndexableFooterAdapter<T> footer) {
        footers.remove(footer);
        refresh();
    }

    private static String field(Object item) {
        String field = item instanceof IndexableEntity ? ((IndexableEntity) item).getFieldIndexBy() : null;
        return field != null ? PINYIN.transliterate(field).replace(" ", "").toLowerCase() : "";
    }

    private static String initial(Object item) {
        String field = field(item);
        char first = field.isEmpty() ? '#' : Character.toUpperCase(field.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    void refresh() {
        rows.clear();
        StringBuilder initials = new StringBuilder();
        if (adapter != null) {
            List<Object> items = new ArrayList<>(adapter.items);
            for (Object item : items) {
                if (item instanceof IndexableEntity) ((IndexableEntity) item).setFieldPinyinIndexBy(field(item));
            }
            // Letters A-Z first, "#" last.
            Collections.sort(items, (a, b) -> {
                String ia = initial(a), ib = initial(b);
                if (!ia.equals(ib)) {
                    return ia.equals("#") ? 1 : ib.equals("#") ? -1 : ia.compareTo(ib);
                }
                return compareMode == 0 ? field(a).compareToIgnoreCase(field(b)) : 0;
            });
            String last = null;
            for (Object item : items) {
                String init = initial(item);
                if (!init.equals(last)) {
                    rows.add(new Object[]{TYPE_TITLE, init, null});
                    initials.append(init).append('\n');
                    last = init;
                }
                rows.add(new Object[]{TYPE_CONTENT, item, null});
            }
        }
        for (IndexableFooterAdapter<Object> footer : footers) {
            if (footer.indexTitle != null) {
                rows.add(new Object[]{TYPE_TITLE, footer.indexTitle, null});
            }
            for (Object entity : footer.entities) {
                rows.add(new Object[]{footer.getItemViewType(), entity, footer});
            }
        }
        indexBar.setText(initials.toString().trim());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return (Integer) rows.get(position)[0];
        }

        @Override
        @SuppressWarnings("unchecked")
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (Object[] row : rows) {
                if ((Integer) row[0] == viewType && row[2] != null) {
                    return ((IndexableFooterAdapter<Object>) row[2]).onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no footer for view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            if (row[2] != null) {
                ((IndexableFooterAdapter<Object>) row[2]).onBindContentViewHolder(holder, row[1]);
            } else if ((Integer) row[0] == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, (String) row[1]);
            } else {
                adapter.onBindContentViewHolder(holder, row[1]);
            }
        }
    }
}
