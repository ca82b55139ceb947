// Stand-in for the Android support library's android.support.v7.widget.RecyclerView: shows, one
// under the other, every item that its adapter creates and binds (no recycling).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private LayoutManager mLayout;
    private Adapter mAdapter;
    private final List<OnChildAttachStateChangeListener> mListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        fill();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        fill();
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        mListeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /**
     * Listeners are called here when a view is added to the layout, not when it is attached to a
     * window as in the library, and onChildViewDetachedFromWindow is never called.
     */
    @Override
    public void onViewAdded(View child) {
        for (OnChildAttachStateChangeListener listener : mListeners) {
            listener.onChildViewAttachedToWindow(child);
        }
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        if (mLayout == null || mAdapter == null) {
            return;
        }
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            // This stub always passes view type 0, unlike the library, which passes what the
            // adapter's getItemViewType gives.
            ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
            mAdapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }
}
