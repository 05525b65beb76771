// Stand-in for the recycler.adapter library (not served): a BaseMultiAdapter whose rows all use one layout.
package recycler.adapter;

import android.content.Context;

import java.util.List;

public abstract class SingleLayoutAdapter<T> extends BaseMultiAdapter<T> {

    public SingleLayoutAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, new MultiItemTypeSupport<T>() {
            @Override
            public int getLayoutId(int viewType) {
                return layoutId;
            }

            @Override
            public int getItemViewType(int position, T item) {
                return 0;
            }
        });
    }

    /** For subclasses that give their own row types through createTypeSupport(). */
    public SingleLayoutAdapter(Context context, List<T> data, MultiItemTypeSupport<T> typeSupport) {
        super(context, data, typeSupport);
    }
}
