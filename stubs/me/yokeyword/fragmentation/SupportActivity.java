package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which no registry serves
 * here: an AppCompatActivity that keeps several SupportFragments in one container and shows one of
 * them at a time, with the FragmentManager. Fragments are added with their class name as tag, which
 * {@link #findFragment} looks up (also after the activity is recreated).
 */
public class SupportActivity extends AppCompatActivity {

    /** Back goes to {@link #onBackPressedSupport()}. */
    @Override
    public void onBackPressed() {
        // Unlike Fragmentation, fragments are not asked first; back goes straight to the
        // activity's onBackPressedSupport.
        onBackPressedSupport();
    }

    /** Pops the fragment back stack when it holds more than one entry, otherwise finishes the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /** Pops the top entry of the fragment back stack. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Adds the fragments to the container in one transaction; the one at showPosition stays visible,
     * the others are added hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows showFragment and hides hideFragment (nothing is hidden when both are the same). */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide(hideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /** The fragment of that class added by this activity, or null. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return (T) fragmentManager.findFragmentByTag(fragmentClass.getName());
    }
}
