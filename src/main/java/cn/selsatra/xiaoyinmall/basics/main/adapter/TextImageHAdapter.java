/*
 * One text cell (view type 3, count 1, single layout) showing the title with the icon drawable on
 * its left; an icon of 0 draws no drawable.
 */
package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class TextImageHAdapter extends SectionAdapter {
    private final int icon;
    private final String title;

    public TextImageHAdapter(Context context, int icon, String title) {
        super(new SingleLayoutHelper(), 3, 1);
        this.icon = icon;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(title);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }
}
