/*
 * Lets a page accept one outside listener that handles both refresh and load-more.
 */
package app.ui.page;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface Refreshable<T> {

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

}
