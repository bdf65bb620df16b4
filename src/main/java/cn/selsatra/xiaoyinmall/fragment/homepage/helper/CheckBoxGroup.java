package cn.selsatra.xiaoyinmall.fragment.homepage.helper;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

/**
 * The checkboxes of a list's rows; tells its listener when all rows become checked and when they
 * stop being all checked.
 */
public class CheckBoxGroup {
    private final Set<Integer> checkedPositions = new HashSet<>();
    private int size;
    private boolean allChecked;
    private OnCheckBoxGroupListener onCheckBoxGroupListener;

    public void setOnCheckBoxGroupListener(OnCheckBoxGroupListener onCheckBoxGroupListener) {
        this.onCheckBoxGroupListener = onCheckBoxGroupListener;
    }

    /**
     * Starts the group anew for size rows, none of them checked.
     */
    public void setSize(int size) {
        this.size = size;
        checkedPositions.clear();
        notifyGroup();
    }

    /**
     * Makes checkBox the box of the row at position.
     */
    public void bind(CheckBox checkBox, final int position) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedPositions.contains(position));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    checkedPositions.add(position);
                } else {
                    checkedPositions.remove(position);
                }
                notifyGroup();
            }
        });
    }

    private void notifyGroup() {
        boolean all = size > 0 && checkedPositions.size() == size;
        if (all != allChecked) {
            allChecked = all;
            if (onCheckBoxGroupListener != null) {
                onCheckBoxGroupListener.onGroupChange(all);
            }
        }
    }

    public interface OnCheckBoxGroupListener {
        void onGroupChange(boolean isChecked);
    }
}
