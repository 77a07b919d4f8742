/*
 * Keeps two SparseArrays keyed by tab position: the tab items that describe the bar and the
 * fragments shown above it. setTabItem and setTabImageSize rebuild every tab view. setCurrentItem
 * swaps the visible fragment with one transaction, records the position and recolours the tabs.
 * Tab clicks go through onTabClick, which asks the listener first. The context must be a
 * FragmentActivity, and setContainerViewId must be called before a fragment is first added.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jimmy.common.util.DensityUtils;
import com.sybetra.music.training.R;

/**
 * Bottom tab bar: one view (icon over title) per tab item, in position order, and the fragment of
 * the current position shown in the container. A position whose fragment is null is never
 * selected.
 */
public class AppBottomLayoutManager {

    private final Context mContext;
    private final ViewGroup mBottomLayout;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    private final SparseArray<TabItem> mTabItems = new SparseArray<>();
    private int mContainerViewId;
    /**
     * Icon edge length in dp; buildTabs converts it to pixels.
     */
    private int mTabImageSize = 24;
    /**
     * -1 means nothing is selected, so every tab is drawn unselected until setCurrentItem
     * succeeds.
     */
    private int mCurrentPosition = -1;
    private OnItemClickChangeListener mListener;

    public AppBottomLayoutManager(Context context, ViewGroup bottomLayout) {
        mContext = context;
        mBottomLayout = bottomLayout;
    }

    public void setContainerViewId(int containerViewId) {
        mContainerViewId = containerViewId;
    }

    public void addFragment(int position, Fragment fragment) {
        mFragments.put(position, fragment);
    }

    /**
     * An item at the same position is replaced. Each call rebuilds all tab views, so adding five
     * tabs builds the bar five times.
     */
    public void setTabItem(int position, int selectedIconRes, int normalIconRes, String title) {
        mTabItems.put(position, new TabItem(selectedIconRes, normalIconRes, title));
        buildTabs();
    }

    public void setTabImageSize(int sizeDp) {
        mTabImageSize = sizeDp;
        buildTabs();
    }

    public void setOnItemClickChangeListener(OnItemClickChangeListener listener) {
        mListener = listener;
    }

    public int getFragmentCount() {
        return mFragments.size();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentItem(int position) {
        // A position without a fragment returns early, leaving the current position and the tab
        // colours unchanged.
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides every other fragment that is already added, so only the chosen one is visible in
        // the container.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment other = mFragments.valueAt(i);
            if (other != null && other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // A fragment is added only once, tagged "tab" plus its position (for example "tab2").
            // Later selections just show it, so it keeps its state across tab switches.
            transaction.add(mContainerViewId, fragment, "tab" + position);
        }
        // commitAllowingStateLoss lets a switch run even after the activity saved its state; such
        // a switch may be lost on restore.
        transaction.commitAllowingStateLoss();
        mCurrentPosition = position;
        updateTabStates();
    }

    private void buildTabs() {
        // Views are rebuilt in SparseArray key order, which is ascending position. Child index i
        // therefore matches mTabItems index i, and updateTabStates relies on that.
        mBottomLayout.removeAllViews();
        int size = DensityUtils.dp2px(mContext, mTabImageSize);
        for (int i = 0; i < mTabItems.size(); i++) {
            // Keys need not be contiguous. With positions 0, 1 and 3, the third view still reports
            // position 3.
            final int position = mTabItems.keyAt(i);
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(mContext);
            item.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView title = new TextView(mContext);
            title.setText(mTabItems.valueAt(i).title);
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            // Width 0 with weight 1 splits the bar width equally among the tabs.
            mBottomLayout.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStates();
    }

    private void updateTabStates() {
        for (int i = 0; i < mTabItems.size(); i++) {
            TabItem tabItem = mTabItems.valueAt(i);
            // Compares the key, not the index, so position 3 stored at index 2 is still matched.
            boolean selected = mTabItems.keyAt(i) == mCurrentPosition;
            ViewGroup item = (ViewGroup) mBottomLayout.getChildAt(i);
            ((ImageView) item.getChildAt(0)).setImageResource(selected ? tabItem.selectedIconRes : tabItem.normalIconRes);
            ((TextView) item.getChildAt(1)).setTextColor(ContextCompat.getColor(mContext,
                    selected ? R.color.app_base_color : R.color.app_base_text_gray_color));
        }
    }

    private void onTabClick(View item, int position) {
        // When onItemClick returns true, nothing else happens: no selection change and no other
        // callback.
        if (mListener != null && mListener.onItemClick(mBottomLayout, item, position)) {
            return;
        }
        // Clicking the tab that is already current only reports a reselect.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onItemReselected(mBottomLayout, item, position);
            }
        } else if (mFragments.get(position) != null) {
            setCurrentItem(position);
            if (mListener != null) {
                // Called after the switch, so getCurrentPosition already returns the new position
                // here.
                mListener.onItemClickChanger(mBottomLayout, item, position);
            }
        }
    }

    private static class TabItem {
        final int selectedIconRes;
        final int normalIconRes;
        final String title;

        TabItem(int selectedIconRes, int normalIconRes, String title) {
            this.selectedIconRes = selectedIconRes;
            this.normalIconRes = normalIconRes;
            this.title = title;
        }
    }

    public interface OnItemClickChangeListener {
        /**
         * Returning true consumes the click.
         */
        boolean onItemClick(ViewGroup bottomLayout, View item, int position);

        void onItemClickChanger(ViewGroup bottomLayout, View item, int position);

        void onItemReselected(ViewGroup bottomLayout, View item, int position);
    }
}
