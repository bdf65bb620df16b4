/*
 * Single-activity launcher; every page is a fragment in the content view.
 */
package cn.selsatra.xiaoyinmall;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.selsatra.xiaoyinmall.fragment.homepage.page.cart.ShoppingCartFragment;
import cn.selsatra.xiaoyinmall.fragment.homewebview.HomeWebViewPageFragment;

/**
 * The launcher: shows the main page, or the cart page when started with EXTRA_CART.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Boolean extra; when it is absent the default false opens the main page.
     */
    public static final String EXTRA_CART = "cart";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the page
        // itself; adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    getIntent().getBooleanExtra(EXTRA_CART, false) ? new ShoppingCartFragment() : new HomeWebViewPageFragment())
                    .commit();
        }
    }
}
