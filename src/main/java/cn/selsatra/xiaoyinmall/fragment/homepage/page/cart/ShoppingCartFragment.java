/*
 * Shopping cart screen with a title bar, a child CartChildFragment holding the list, and two
 * bottom bars: a commit bar for normal mode and an edit bar for edit mode. Tapping the title bar's
 * right text toggles isEdit, swaps which bar is visible, updates the text, and forwards the mode
 * to the child. The child reports group check changes through a listener, which checks or unchecks
 * the box in the bar for the current mode. The child also calls setVisibleBottomBar after each
 * refresh.
 */
package cn.selsatra.xiaoyinmall.fragment.homepage.page.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selsatra.xiaoyinlibrary.base.MySupportFragment;
import cn.selsatra.xiaoyinmall.R;
import cn.selsatra.xiaoyinmall.fragment.homepage.helper.CheckBoxGroup;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShoppingCartFragment extends MySupportFragment implements CommonTitleBar.OnTitleBarListener, CompoundButton.OnCheckedChangeListener {

    private CommonTitleBar titleBar;
    private TextView rightTextView;
    private LinearLayout ll_commit, ll_edit;
    private CheckBox cb_commit, cb_edit;
    /**
     * False means normal mode with ll_commit shown; true means edit mode with ll_edit shown.
     */
    private boolean isEdit;

    private CartChildFragment childFragment;

    @Override
    public int bindLayout() {
        return R.layout.fragment_homepage_cart;
    }

    @Override
    public void initView(View view) {
        titleBar = view.findViewById(R.id.titlebar);
        rightTextView = titleBar.getRightTextView();
        titleBar.setListener(this);

        cb_commit = view.findViewById(R.id.cb_commit);
        cb_commit.setOnCheckedChangeListener(this);

        cb_edit = view.findViewById(R.id.cb_edit);
        cb_edit.setOnCheckedChangeListener(this);

        ll_commit = view.findViewById(R.id.ll_commit);
        ll_edit = view.findViewById(R.id.ll_edit);

        // Reuses a child of this class if one is already attached, so loadRootFragment runs only
        // when none exists.
        childFragment = (CartChildFragment) findChildFragment(CartChildFragment.class);
        if (childFragment == null) {
            childFragment = new CartChildFragment();
            loadRootFragment(R.id.fl_container, childFragment);
        }

        // Passed through the child's setter, which holds the listener until the child's view
        // exists.
        childFragment.setOnCheckBoxGroupListener(new CheckBoxGroup.OnCheckBoxGroupListener() {
            @Override
            public void onGroupChange(boolean isChecked) {
                // Mirrors the list's group state into the bar for the current mode: cb_edit in
                // edit mode, otherwise cb_commit. setChecked triggers this fragment's
                // onCheckedChanged, whose body is empty.
                if (isEdit) {
                    cb_edit.setChecked(isChecked);
                } else {
                    cb_commit.setChecked(isChecked);
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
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
    public void onClicked(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
            // The UI is set from the old value of isEdit before it flips. Example: with isEdit
            // false, the text becomes main_cart_complete, ll_commit is hidden and ll_edit shown.
            // isEdit then becomes true and the child enters edit mode.
            rightTextView.setText(isEdit ? R.string.main_cart_edit : R.string.main_cart_complete);
            ll_commit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            ll_edit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            isEdit = !isEdit;

            if (childFragment != null) {
                childFragment.setEdit(isEdit);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }

    /**
     * Shows the commit bar unless in edit mode; ll_edit and isEdit are left as they are.
     */
    public void setVisibleBottomBar() {
        ll_commit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }
}
