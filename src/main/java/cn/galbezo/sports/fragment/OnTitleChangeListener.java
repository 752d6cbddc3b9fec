/*
 * Callback that passes a Toolbar to the implementer through getChangeTitle.
 */
package cn.galbezo.sports.fragment;

import android.support.v7.widget.Toolbar;

public interface OnTitleChangeListener {
    void getChangeTitle(Toolbar toolbar);
}
