package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selsatra.xiaoyinlibrary.upload.onresponse.data.GetIndexBean;
import cn.selsatra.xiaoyinmall.fragment.homepage.page.view.HomeFragmentView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.List;

/**
 * The shop categories in a grid of spanCount columns, cell height in dp; a tap calls gridClick.
 */
public class GridAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final List<GetIndexBean.ShopCategoryListBean> list;
    private final int spanCount;
    private final int height;
    private final HomeFragmentView view;

    public GridAdapter(Context context, List<GetIndexBean.ShopCategoryListBean> list, int spanCount, int height, HomeFragmentView view) {
        this.list = list;
        this.spanCount = spanCount;
        this.height = ImageAdapter.dp(context, height);
        this.view = view;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(spanCount);
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.gridClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
