// Stand-in for the Android support library's android.support.v4.app.FragmentManager: keeps the
// fragment shown in each container and swaps it when a transaction is committed.
package android.support.v4.app;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final FragmentActivity mActivity;
    private final SparseArray<Fragment> mShown = new SparseArray<>();

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = 0; i < mShown.size(); i++) {
            Fragment fragment = mShown.valueAt(i);
            if (tag != null && tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    void replace(int containerViewId, Fragment fragment, String tag) {
        ViewGroup container = (ViewGroup) mActivity.findViewById(containerViewId);
        Fragment old = mShown.get(containerViewId);
        if (old != null) {
            old.onPause();
            container.removeView(old.mView);
            old.onDestroyView();
            old.onDestroy();
            old.mView = null;
        }
        fragment.mActivity = mActivity;
        fragment.mFragmentManager = this;
        fragment.mTag = tag;
        mShown.put(containerViewId, fragment);
        View view = fragment.onCreateView(LayoutInflater.from(mActivity), container, null);
        fragment.mView = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        fragment.onStart();
        fragment.onResume();
    }
}
