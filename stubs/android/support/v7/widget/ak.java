/*
 * Stand-in for the support library's default item animator, which no registry here serves under
 * this name: RecyclerView shows changes without animation.
 */
package android.support.v7.widget;

public class ak {
}
