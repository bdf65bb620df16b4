package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's listener, which no registry serves.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
