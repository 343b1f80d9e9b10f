/*
 * Stand-in for the support library's LinearLayoutManager, which no registry here serves under
 * this name: RecyclerView's rows already stand one under another.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.h {

    public LinearLayoutManager(Context context) {
    }
}
