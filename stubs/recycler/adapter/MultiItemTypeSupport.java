// Stand-in for the recycler.adapter library (not served): tells a BaseMultiAdapter each row's type and layout.
package recycler.adapter;

public interface MultiItemTypeSupport<T> {

    int getLayoutId(int viewType);

    int getItemViewType(int position, T item);
}
