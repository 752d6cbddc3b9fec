/*
 * Lets a fragment ask its host to swap the content fragment by tag.
 */
package cn.galbezo.sports.login.view;

import android.os.Bundle;

public interface IReplaceFragmentListener {
    void replaceFragment(final String tag, final Bundle bundle);
}
