/*
 * Shows the home screen as a RecyclerView whose rows come from a chain of sub-adapters laid out by
 * a VirtualLayoutManager. initView sets up the title buttons, the error view, pull-to-refresh and
 * the list, then sends one index request and shows a loading dialog. A successful reply rebuilds
 * the whole adapter chain from the returned data. The end of the request, success or not, stops
 * the refresh and hides the dialog. Clicks from the title, the grid items and the child adapters
 * are passed on to the parent fragment, which opens web pages or switches bottom tabs.
 */
package cn.selsatra.xiaoyinmall.fragment.homewebview.page;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.selsatra.xiaoyinlibrary.base.MySupportFragment;
import cn.selsatra.xiaoyinlibrary.upload.ApiService;
import cn.selsatra.xiaoyinlibrary.upload.HttpbackHelper;
import cn.selsatra.xiaoyinlibrary.upload.OnResponseListener;
import cn.selsatra.xiaoyinlibrary.upload.onresponse.BaseResponseData;
import cn.selsatra.xiaoyinlibrary.upload.onresponse.data.GetIndexBean;
import cn.selsatra.xiaoyinmall.R;
import cn.selsatra.xiaoyinmall.basics.main.adapter.BannerAdapter;
import cn.selsatra.xiaoyinmall.basics.main.adapter.Grid2Adapter;
import cn.selsatra.xiaoyinmall.basics.main.adapter.GridAdapter;
import cn.selsatra.xiaoyinmall.basics.main.adapter.GridShopAdapter;
import cn.selsatra.xiaoyinmall.basics.main.adapter.ImageAdapter;
import cn.selsatra.xiaoyinmall.basics.main.adapter.TextImageHAdapter;
import cn.selsatra.xiaoyinmall.constant.WebViewConstant;
import cn.selsatra.xiaoyinmall.fragment.homepage.page.view.HomeFragmentView;
import cn.selsatra.xiaoyinmall.fragment.homewebview.HomeWebViewPageFragment;
import cn.selsatra.xiaoyinmall.fragment.webview.CommonWebViewFragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

public class HomeFragmentV2 extends MySupportFragment implements HomeFragmentView, OnRefreshListener {
    /**
     * Reused for every load: cleared and refilled in updateAdapter, then handed to
     * delegateAdapter. Its order is the top-to-bottom order of the sections.
     */
    final List<DelegateAdapter.Adapter> adapters;

    private DelegateAdapter delegateAdapter;
    private RecyclerView recyclerView;
    private View error;
    private RefreshLayout refresh;
    private View rightCustomView;
    private View leftCustomView;
    private View centerCustomView;

    public HomeFragmentV2() {
        adapters = new LinkedList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void initView(View view) {
        // The error view shows a failed load and also acts as the retry button through
        // widgetClick.
        error = view.findViewById(R.id.error);
        error.setOnClickListener(this);
        initTitle(view);
        // Must run before initData, because the reply handler writes to delegateAdapter, which is
        // created here.
        initRecyclerView(view);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        initData();
        onShowDialog("");
    }

    /**
     * A pull-to-refresh sends the same index request again; onInevitable ends the refresh
     * animation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        initData();
    }

    /**
     * 获取首页所有数据
     */
    private void initData() {
        HttpbackHelper.httpback(ApiService.class).getIndex()
                .enqueue(new OnResponseListener<GetIndexBean>() {
                    @Override
                    public void onSuccess(Call<BaseResponseData<GetIndexBean>> call, BaseResponseData<GetIndexBean> body) {
                        // Hides any error left by an earlier failed attempt, because the same view
                        // is reused for every retry.
                        error.setVisibility(View.GONE);
                        GetIndexBean data = body.getData();
                        updateAdapter(data);
                    }

                    @Override
                    public void onUnsuccessful(Call<BaseResponseData<GetIndexBean>> call) {
                        error.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onInevitable() {
                        // Closes both the pull-to-refresh and the dialog opened in initView,
                        // whichever one started this request.
                        refresh.finishRefresh();
                        onDissDialog("");
                    }
                });
    }

    /**
     * 更新adapter
     *
     * @param data
     */
    private void updateAdapter(GetIndexBean data) {
        // Rebuilds the list from scratch, so sections from the previous load never remain; the
        // banner is always first.
        adapters.clear();
        adapters.add(new BannerAdapter(_mActivity));

        List<GetIndexBean.ShopCategoryListBean> shopCategoryList = data.getShopCategoryList();
        if (shopCategoryList != null) {
            // The third argument is half the category count, rounded down: 10 categories give 5, 7
            // give 3. The grid section is left out when the list is null.
            adapters.add(new GridAdapter(_mActivity, shopCategoryList, shopCategoryList.size() / 2, 80, this));
        }

        // The following sections are built from bundled drawables and fixed numbers, not from the
        // response.
        adapters.add(new ImageAdapter(_mActivity, Arrays.asList(R.drawable.home1_activity01), 140, 0, this));
        adapters.add(new ImageAdapter(_mActivity, Arrays.asList(R.drawable.home1_activity02), 120, 10, this));

        adapters.add(new Grid2Adapter(_mActivity,Arrays.asList(R.drawable.home1_activity03,R.drawable.home1_activity04),2, 90, this));

        adapters.add(new ImageAdapter(_mActivity, Arrays.asList(R.drawable.home1_activity05, R.drawable.home1_activity06,R.drawable.home1_activity07), 120, 10, this));

        adapters.add(new TextImageHAdapter(_mActivity, R.drawable.ic_rec, "猜你喜欢"));

        // Each link in the chain is checked before use. Only the first shop group's goods are
        // shown, and the section is skipped when any link is null or the group list is empty.
        if (data.getShopGroupList() != null && data.getShopGroupList().size() > 0 && data.getShopGroupList().get(0) != null && data.getShopGroupList().get(0).getGoodsListResultDTO() != null) {
            List<GetIndexBean.ShopGroupListBean.GoodsListResultDTOBean.ListBean> list = data.getShopGroupList().get(0).getGoodsListResultDTO().getList();
            adapters.add(new GridShopAdapter(_mActivity, list, this));
        }

        // Replaces the delegate's whole set of sub-adapters with the rebuilt list, then rebinds the
        // rows, which setAdapters alone leaves showing the previous load.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {
        // The error view retries the load. The title buttons either push a web page onto the
        // parent's stack or switch the parent's bottom tab to 1 or 2, which requires the parent to
        // be a HomeWebViewPageFragment.
        if (v.getId() == error.getId()) {
            initData();
        } else if (v.getId() == R.id.tv_title_right) {//search
            ((HomeWebViewPageFragment) getParentFragment()).start(CommonWebViewFragment.instance(WebViewConstant.getUrlPath(WebViewConstant.search)));
        } else if (v.getId() == R.id.ll_title_right0) {
            ((HomeWebViewPageFragment) getParentFragment()).bottomSelect(1);
        } else if (v.getId() == R.id.ll_title_right1) {
            ((HomeWebViewPageFragment) getParentFragment()).start(CommonWebViewFragment.instance(WebViewConstant.getUrlPath(WebViewConstant.myShop)));
        } else if (v.getId() == R.id.ll_title_right2) {
            ((HomeWebViewPageFragment) getParentFragment()).bottomSelect(2);
        }
    }

    /**
     * Turns the tapped grid position into a product page URL via WebViewConstant.getProductCode
     * and opens it with flag 2 in the parent.
     */
    @Override
    public void gridClick(int position) {
        ((MySupportFragment) getParentFragment()).start(CommonWebViewFragment.instance(WebViewConstant.getProductCode(position),2));
    }

    /**
     * Lets child adapters open a fragment on the parent's stack instead of this fragment's.
     */
    @Override
    public void startFragment(MySupportFragment fragment) {
        ((MySupportFragment) getParentFragment()).start(fragment);
    }

    /**
     * This fragment is the click listener for every title button, and widgetClick tells them apart
     * by view id.
     */
    private void initTitle(View view) {
        view.findViewById(R.id.ll_title_right0).setOnClickListener(this);
        view.findViewById(R.id.ll_title_right1).setOnClickListener(this);
        view.findViewById(R.id.ll_title_right2).setOnClickListener(this);
        view.findViewById(R.id.tv_title_right).setOnClickListener(this);
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Gives the list its own pool, so recycled rows are not shared with other RecyclerViews.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 20 spare views of item type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 20);
        layoutManager.setRecycleOffset(300);
        // The true flag makes sub-adapters that report the same item type share view holders, so
        // rows recycle across sections.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }
}
