/* Stand-in for Fragmentation's SupportActivity (com.weikaiyun.fragmentation, not served here):
 * loads several root fragments into one container and switches between them, over the support
 * FragmentManager. Each fragment is tagged with its class name so findFragment finds it again
 * after a recreation. */
package com.weikaiyun.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public class SupportActivity extends AppCompatActivity {

    /** Adds every fragment to the container and hides all but the one at showPosition; only the shown
     *  one is resumed (the tabs set their status bar in onResume), the hidden ones stay started. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        ft.commitNow();
    }

    /** The added fragment of that class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Shows and resumes showFragment; hides every other added fragment and pauses it. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != showFragment) {
                ft.hide(fragment);
                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        ft.show((Fragment) showFragment);
        ft.setMaxLifecycle((Fragment) showFragment, Lifecycle.State.RESUMED);
        ft.commit();
    }
}
