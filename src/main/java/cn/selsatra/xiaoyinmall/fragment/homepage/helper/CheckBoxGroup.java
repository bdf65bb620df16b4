/*
 * Keeps one boolean for each row position. bind sets a box from its slot and writes taps back to
 * it. Every change recomputes whether all slots are true, and the listener is called only when
 * that answer flips. An empty group never counts as all checked.
 */
package cn.selsatra.xiaoyinmall.fragment.homepage.helper;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The checkboxes of a list's rows; tells its listener when all rows become checked and when they
 * stop being all checked.
 */
public class CheckBoxGroup {
    private boolean[] checked = new boolean[0];
    /**
     * The last answer given to the listener, so repeated equal answers are dropped.
     */
    private boolean allChecked;
    private OnCheckBoxGroupListener onCheckBoxGroupListener;

    public void setOnCheckBoxGroupListener(OnCheckBoxGroupListener onCheckBoxGroupListener) {
        this.onCheckBoxGroupListener = onCheckBoxGroupListener;
    }

    public void setSize(int size) {
        checked = new boolean[size];
        notifyGroup();
    }

    public void bind(CheckBox checkBox, final int position) {
        // Detached first: otherwise setChecked on a recycled box would fire its old listener and
        // write the old row's slot.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked[position]);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The position is fixed at bind; it stays correct as long as every setSize is
                // followed by a full rebind.
                checked[position] = isChecked;
                notifyGroup();
            }
        });
    }

    private void notifyGroup() {
        // Three slots all true give true; one false among them gives false; zero slots give false.
        boolean all = checked.length > 0;
        for (boolean rowChecked : checked) {
            all &= rowChecked;
        }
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
