/*
 * Base page fragment: it inflates the layout from bindLayout, hands the view to initView, and
 * sends clicks to widgetClick. Resume, pause and hidden changes all go through
 * dispatchSupportVisible, which keeps one supportVisible flag per page. It fires the visible or
 * invisible callback only when that flag flips, and runs onLazyInitView just before the first
 * visible callback. After each flip it re-checks resumed children of the same base class, so a
 * nested page counts as visible only while its parent does. start and loadRootFragment add pages
 * through the outer and child fragment managers, and onShowDialog reuses one progress dialog.
 */
package cn.selsatra.xiaoyinlibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's pages. onSupportVisible / onSupportInvisible run when the page is shown or
 * hidden (tab switch, start, resume, pause), onLazyInitView once at the first show.
 */
public abstract class MySupportFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView, so it is null until the view is being created; onShowDialog builds its
     * dialog on it.
     */
    protected FragmentActivity _mActivity;
    /**
     * Last state dispatched. Children read it through canShow, so it must be updated before they
     * are walked.
     */
    private boolean supportVisible;
    /**
     * Makes onLazyInitView run at most once per instance, even across later hide and show cycles.
     */
    private boolean lazyInited;
    private ProgressDialog dialog;

    public abstract int bindLayout();

    public abstract void initView(View view);

    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(bindLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed page may still be hidden or sit under an invisible parent, so canShow decides
        // instead of passing true.
        dispatchSupportVisible(canShow());
    }

    @Override
    public void onPause() {
        super.onPause();
        // A paused page always reports invisible, whatever its hidden state.
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before resume or after pause, onResume and onPause own the state, so hide and show
        // changes are only dispatched in between.
        if (isResumed()) {
            dispatchSupportVisible(canShow());
        }
    }

    private boolean canShow() {
        Fragment parent = getParentFragment();
        // A parent that is not this base class, or no parent at all, counts as visible. Example: a
        // tab inside a hidden main page gets false even when the tab itself is not hidden.
        return !isHidden() && (!(parent instanceof MySupportFragment) || ((MySupportFragment) parent).supportVisible);
    }

    private void dispatchSupportVisible(boolean visible) {
        // Repeated equal states return here, so a show followed by onResume fires onSupportVisible
        // only once.
        if (visible == supportVisible) {
            return;
        }
        // Set before the callbacks and the child walk, because each child's canShow reads this
        // flag.
        supportVisible = visible;
        if (!visible) {
            onSupportInvisible();
        } else {
            // First time visible: lazy init runs before onSupportVisible, always with a null
            // bundle.
            if (!lazyInited) {
                lazyInited = true;
                onLazyInitView(null);
            }
            onSupportVisible();
        }
        // Children that are not resumed are skipped; they dispatch for themselves in their own
        // onResume.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof MySupportFragment && child.isResumed()) {
                ((MySupportFragment) child).dispatchSupportVisible(((MySupportFragment) child).canShow());
            }
        }
    }

    public void start(MySupportFragment fragment) {
        // The new page goes into the same container as this page's view, so getView must not be
        // null. This page is hidden, and the back stack entry lets Back remove the new page and
        // show this one again, which re-dispatches through onHiddenChanged.
        getFragmentManager().beginTransaction()
                .add(((View) getView().getParent()).getId(), fragment)
                .hide(this)
                .addToBackStack(null)
                .commit();
    }

    public void loadRootFragment(int containerId, MySupportFragment fragment) {
        // Committed on the child manager without a back stack entry, so Back does not remove it.
        getChildFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Returns the first child that is an instance of the class, or null if none is. The match is
     * cast, so the class must be a MySupportFragment type.
     */
    public MySupportFragment findChildFragment(Class<?> fragmentClass) {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(child)) {
                return (MySupportFragment) child;
            }
        }
        return null;
    }

    public void onShowDialog(String message) {
        // Created once and reused, so repeated calls only change the message of the same dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(_mActivity);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void onDissDialog(String message) {
        // Does nothing if no dialog was ever shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
