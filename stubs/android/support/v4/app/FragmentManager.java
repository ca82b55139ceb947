// Stand-in for the Android support library's android.support.v4.app.FragmentManager: keeps the
// fragment shown in each container and swaps it when a transaction is committed. Fragments restored
// from a saved state get their views when the activity starts.
package android.support.v4.app;

import android.os.Bundle;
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

    /**
     * The swap happens at once here; in the support library, commit only schedules it for a later
     * pass of the main loop.
     */
    void replace(int containerViewId, Fragment fragment, String tag) {
        Fragment old = mShown.get(containerViewId);
        if (old != null) {
            destroy(containerViewId, old);
        }
        add(containerViewId, fragment, tag);
        show(containerViewId, fragment);
    }

    /**
     * Unlike the support library, this stub calls neither onAttach nor onCreate on the fragment.
     */
    private void add(int containerViewId, Fragment fragment, String tag) {
        fragment.mActivity = mActivity;
        fragment.mFragmentManager = this;
        fragment.mTag = tag;
        mShown.put(containerViewId, fragment);
    }

    private void show(int containerViewId, Fragment fragment) {
        ViewGroup container = mActivity.findViewById(containerViewId);
        View view = fragment.onCreateView(LayoutInflater.from(mActivity), container, null);
        fragment.mView = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        fragment.onStart();
        fragment.onResume();
    }

    private void destroy(int containerViewId, Fragment fragment) {
        if (fragment.mView != null) {
            fragment.onPause();
            ((ViewGroup) mActivity.findViewById(containerViewId)).removeView(fragment.mView);
            fragment.onDestroyView();
            fragment.mView = null;
        }
        fragment.onDestroy();
    }

    // Each shown fragment's class, arguments and tag, under its container's id
    Bundle saveAllState() {
        Bundle state = new Bundle();
        for (int i = 0; i < mShown.size(); i++) {
            Fragment fragment = mShown.valueAt(i);
            // Only class, arguments and tag are kept; the support library also saves each
            // fragment's own state through onSaveInstanceState.
            Bundle saved = new Bundle();
            saved.putString("class", fragment.getClass().getName());
            saved.putBundle("arguments", fragment.getArguments());
            saved.putString("tag", fragment.mTag);
            state.putBundle(String.valueOf(mShown.keyAt(i)), saved);
        }
        return state;
    }

    void restoreAllState(Bundle state) {
        for (String containerViewId : state.keySet()) {
            Bundle saved = state.getBundle(containerViewId);
            Fragment fragment;
            try {
                fragment = (Fragment) Class.forName(saved.getString("class")).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            fragment.setArguments(saved.getBundle("arguments"));
            add(Integer.parseInt(containerViewId), fragment, saved.getString("tag"));
        }
    }

    void dispatchStart() {
        for (int i = 0; i < mShown.size(); i++) {
            if (mShown.valueAt(i).mView == null) {
                show(mShown.keyAt(i), mShown.valueAt(i));
            }
        }
    }

    void dispatchDestroy() {
        for (int i = 0; i < mShown.size(); i++) {
            destroy(mShown.keyAt(i), mShown.valueAt(i));
        }
    }
}
