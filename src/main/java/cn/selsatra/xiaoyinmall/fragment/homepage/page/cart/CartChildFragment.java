/*
 * Fragment inside the shopping cart screen that shows the cart list through
 * CartChildRecyclerHelper and supports pull to refresh. The parent passes in the edit mode and a
 * check box group listener. The listener may arrive before or after the view exists, so it is kept
 * in a field and applied either in initView or at once. A refresh reloads the helper's data and
 * asks the parent ShoppingCartFragment to show its bottom bar.
 */
package cn.selsatra.xiaoyinmall.fragment.homepage.page.cart;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.selsatra.xiaoyinlibrary.base.MySupportFragment;
import cn.selsatra.xiaoyinmall.R;
import cn.selsatra.xiaoyinmall.fragment.homepage.helper.CartChildRecyclerHelper;
import cn.selsatra.xiaoyinmall.fragment.homepage.helper.CheckBoxGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CartChildFragment extends MySupportFragment implements OnRefreshListener {

    private CartChildRecyclerHelper recyclerHelper;
    private boolean isEdit;
    private CheckBoxGroup.OnCheckBoxGroupListener onCheckBoxGroupListener;

    @Override
    public int bindLayout() {
        return R.layout.fragment_homepage_cart_child;
    }

    @Override
    public void initView(View view) {
        RefreshLayout refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerHelper = new CartChildRecyclerHelper(_mActivity, recyclerView);
        // A listener set before the view was built is applied here.
        if (onCheckBoxGroupListener != null) {
            recyclerHelper.setOnCheckBoxGroupListener(onCheckBoxGroupListener);
        }
        recyclerHelper.setData("");
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Relies on initView having created recyclerHelper, since the call goes straight to it
        // with no null check.
        recyclerHelper.setEdit(edit);
    }

    /**
     * Requires this fragment to be hosted by a ShoppingCartFragment, because the parent is cast to
     * that type after the reload.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        recyclerHelper.setData("---");
        // Ends the refresh animation after a fixed 500 ms delay rather than when the data arrives.
        refreshLayout.finishRefresh(500);

        ((ShoppingCartFragment) getParentFragment()).setVisibleBottomBar();
    }

    public void setOnCheckBoxGroupListener(CheckBoxGroup.OnCheckBoxGroupListener onCheckBoxGroupListener) {
        this.onCheckBoxGroupListener = onCheckBoxGroupListener;
        if (recyclerHelper != null) {
            recyclerHelper.setOnCheckBoxGroupListener(onCheckBoxGroupListener);
        }
    }

    public interface OnCartChildListener {

    }
}
