/*
 * Owns a RecyclerView's linear layout and adapter for the cart. setData fetches the cart through
 * HttpbackHelper, swaps in the returned list, resizes the CheckBoxGroup and refreshes the list.
 * Each bound row asks the group to restore and track its checked state by position. The group is
 * the only store of selection, so it must be resized before rows bind at new positions. The
 * listener set here hears when all rows become checked or stop being so.
 */
package cn.selsatra.xiaoyinmall.fragment.homepage.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.selsatra.xiaoyinlibrary.upload.ApiService;
import cn.selsatra.xiaoyinlibrary.upload.HttpbackHelper;
import cn.selsatra.xiaoyinlibrary.upload.OnResponseListener;
import cn.selsatra.xiaoyinlibrary.upload.onresponse.BaseResponseData;
import cn.selsatra.xiaoyinlibrary.upload.onresponse.data.GetIndexBean.ShopGroupListBean.GoodsListResultDTOBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The cart's rows, loaded from the gateway; each row is a goods name with a checkbox of one group.
 */
public class CartChildRecyclerHelper {
    /**
     * Sized to the rows; its indices are the adapter positions.
     */
    private final CheckBoxGroup checkBoxGroup = new CheckBoxGroup();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Starts empty, so the list shows no rows before the first answer; an answer replaces it
     * rather than changing it.
     */
    private List<GoodsListResultDTOBean.ListBean> rows = new ArrayList<>();

    public CartChildRecyclerHelper(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The whole row is the CheckBox, so tapping anywhere on a row toggles it.
                return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CheckBox checkBox = (CheckBox) holder.itemView;
                checkBox.setText(rows.get(position).getName());
                // Restores the stored state on every bind, since a recycled box still shows the
                // check of the row it held before.
                checkBoxGroup.bind(checkBox, position);
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void setOnCheckBoxGroupListener(CheckBoxGroup.OnCheckBoxGroupListener onCheckBoxGroupListener) {
        checkBoxGroup.setOnCheckBoxGroupListener(onCheckBoxGroupListener);
    }

    public void setData(String data) {
        HttpbackHelper.httpback(ApiService.class).getCart()
                .enqueue(new OnResponseListener<GoodsListResultDTOBean>() {
                    @Override
                    public void onSuccess(Call<BaseResponseData<GoodsListResultDTOBean>> call, BaseResponseData<GoodsListResultDTOBean> body) {
                        rows = body.getData().getList();
                        // Resized before notifying, because binding a row past the old array's
                        // length would throw. If all rows had been checked, the listener also
                        // hears false.
                        checkBoxGroup.setSize(rows.size());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // Each mode has its own selection: switching unchecks every row.
    public void setEdit(boolean edit) {
        // A fresh array of the same length; the refresh then rebinds every visible box to
        // unchecked.
        checkBoxGroup.setSize(rows.size());
        adapter.notifyDataSetChanged();
    }
}
