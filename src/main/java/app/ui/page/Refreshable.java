package app.ui.page;

import refreshlistener.RefreshLoadMoreCallback;

public interface Refreshable<T> {

    void setOnRefreshLoadMoreListener(RefreshLoadMoreCallback listener);

}
