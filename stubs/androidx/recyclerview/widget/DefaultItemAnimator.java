// Stand-in for AndroidX RecyclerView's default item animator (not served here): the stand-in list
// never changes its rows after setAdapter, so there is nothing to animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
