// Stand-in for the Android support library's android.support.v4.app.FragmentTransaction: the
// replacement is carried out when the transaction is committed.
package android.support.v4.app;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private int mContainerViewId;
    private Fragment mFragment;
    private String mTag;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mContainerViewId = containerViewId;
        mFragment = fragment;
        mTag = tag;
        return this;
    }

    public int commit() {
        mManager.replace(mContainerViewId, mFragment, mTag);
        return 0;
    }
}
