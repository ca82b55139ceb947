// Stand-in for the Android support library's android.support.v4.app.FragmentActivity: its fragments
// are kept across a recreation and destroyed with it.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private static final String FRAGMENTS_TAG = "android:support:fragments";
    private final FragmentManager mFragments = new FragmentManager(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFragments.restoreAllState(savedInstanceState.getBundle(FRAGMENTS_TAG));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only start and destroy reach the fragments here; the support library also passes on
        // resume, pause and stop.
        mFragments.dispatchStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS_TAG, mFragments.saveAllState());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }
}
