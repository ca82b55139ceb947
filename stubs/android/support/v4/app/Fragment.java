// Stand-in for the Android support library's android.support.v4.app.Fragment, which no registry
// here serves: just the members this app calls, with the real signatures.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity mActivity;
    FragmentManager mFragmentManager;
    View mView;
    String mTag;
    private Bundle mArguments;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * With no activity set, this stub throws NullPointerException, whereas the support library
     * throws IllegalStateException for a fragment not attached to an activity.
     */
    public final Resources getResources() {
        return mActivity.getResources();
    }

    public View getView() {
        return mView;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }
}
