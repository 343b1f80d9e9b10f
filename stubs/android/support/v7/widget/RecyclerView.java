/*
 * Stand-in for the support library's RecyclerView, which no registry here serves under this name:
 * the framework's ListView scrolls and recycles the rows, and each row is a holder made by the
 * Adapter's onCreateViewHolder and bound by its onBindViewHolder.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ListView always lays its rows out one under another, as LinearLayoutManager does. */
    public void setLayoutManager(h layoutManager) {
    }

    /** Changes are shown at once, without animation. */
    public void setItemAnimator(ak animator) {
    }

    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter.rows);
    }

    /** The layout manager. */
    public abstract static class h {
    }

    public abstract static class Adapter {
        private final BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = convertView == null
                        ? onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
                holder.position = position;
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged() {
            rows.notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
        }

        /** The position in the adapter of the item this holder shows. */
        public int e() {
            return position;
        }
    }
}
