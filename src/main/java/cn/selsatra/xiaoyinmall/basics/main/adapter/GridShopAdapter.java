/*
 * Text cells of view type 0 in a two-column grid, one for each goods item. A tap asks the
 * HomeFragmentView to start a web page built from the item's id.
 */
package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.selsatra.xiaoyinlibrary.upload.onresponse.data.GetIndexBean.ShopGroupListBean.GoodsListResultDTOBean.ListBean;
import cn.selsatra.xiaoyinmall.constant.WebViewConstant;
import cn.selsatra.xiaoyinmall.fragment.homepage.page.view.HomeFragmentView;
import cn.selsatra.xiaoyinmall.fragment.webview.CommonWebViewFragment;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.List;

/**
 * The goods, two a row, each with its name and price; a tap opens the goods' page.
 */
public class GridShopAdapter extends SectionAdapter {
    private final List<ListBean> list;
    private final HomeFragmentView view;

    public GridShopAdapter(Context context, List<ListBean> list, HomeFragmentView view) {
        // Two columns fixed here; the count is taken once from the list size.
        super(new GridLayoutHelper(2), 0, list.size());
        this.list = list;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListBean goods = list.get(position);
        ((TextView) holder.itemView).setText(goods.getName() + "\n" + goods.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is webViewBaseUrl + "/goods?id=" + id, so id g1 opens base +
                // "/goods?id=g1", with the default flag 0.
                view.startFragment(CommonWebViewFragment.instance(WebViewConstant.getUrlPath(WebViewConstant.goods + goods.getId())));
            }
        });
    }
}
