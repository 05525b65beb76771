// Stand-in for the recycler.adapter library (not served): a RecyclerView adapter over a list with header/footer views,
// inflating each row's layout and binding it through the subclass's onBind.
package recycler.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.adapter.holder.RecyclerHolder;

public abstract class BaseMultiAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    // Header and footer rows get view types below these, one per view.
    private static final int HEADER = -1000, FOOTER = -2000;

    protected Context context;
    protected List<T> data;
    private MultiItemTypeSupport<T> typeSupport;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;
    private final SparseArray<OnItemClickListener<T>> typeClickListeners = new SparseArray<>();
    private final SparseArray<OnItemClickListener<T>> childClickListeners = new SparseArray<>();

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }

    /** A null typeSupport is taken from createTypeSupport() when first needed. */
    public BaseMultiAdapter(Context context, List<T> data, MultiItemTypeSupport<T> typeSupport) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<>();
        this.typeSupport = typeSupport;
    }

    protected MultiItemTypeSupport<T> createTypeSupport() {
        return null;
    }

    /** Binds one item; position is the item's index in the data list. */
    public abstract void onBind(RecyclerHolder holder, int type, int position, T item);

    private MultiItemTypeSupport<T> typeSupport() {
        if (typeSupport == null) {
            typeSupport = createTypeSupport();
        }
        return typeSupport;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void replaceAll(List<T> items) {
        if (items != data) {
            data.clear();
            if (items != null) {
                data.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        replaceAll(items);
    }

    public void setItems(List<T> items) {
        replaceAll(items);
    }

    public void setAll(List<T> items) {
        replaceAll(items);
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        addAll(items);
    }

    public void add(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        footers.remove(view);
        notifyDataSetChanged();
    }

    public boolean hasFooterView() {
        return !footers.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /** Listens to clicks on the rows of one view type only. */
    public void setOnItemClickListener(int viewType, OnItemClickListener<T> listener) {
        typeClickListeners.put(viewType, listener);
    }

    /** Listens to clicks on the view with this id inside each row. */
    public void setOnItemChildClickListener(int viewId, OnItemClickListener<T> listener) {
        childClickListeners.put(viewId, listener);
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER - position;
        }
        int index = position - headers.size();
        if (index >= data.size()) {
            return FOOTER - (index - data.size());
        }
        return typeSupport().getItemViewType(index, data.get(index));
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= FOOTER) {
            return new RecyclerHolder(footers.get(FOOTER - viewType));
        }
        if (viewType <= HEADER) {
            return new RecyclerHolder(headers.get(HEADER - viewType));
        }
        int layoutId = typeSupport().getLayoutId(viewType);
        return new RecyclerHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        int index = position - headers.size();
        if (index < 0 || index >= data.size()) {
            return;
        }
        T item = data.get(index);
        int type = holder.getItemViewType();
        OnItemClickListener<T> click = typeClickListeners.get(type, itemClickListener);
        if (click != null) {
            holder.itemView.setOnClickListener(v -> click.onItemClick(index, v, item));
        }
        for (int i = 0; i < childClickListeners.size(); i++) {
            View child = holder.getView(childClickListeners.keyAt(i));
            OnItemClickListener<T> childClick = childClickListeners.valueAt(i);
            if (child != null) {
                child.setOnClickListener(v -> childClick.onItemClick(index, v, item));
            }
        }
        onBind(holder, type, index, item);
    }
}
