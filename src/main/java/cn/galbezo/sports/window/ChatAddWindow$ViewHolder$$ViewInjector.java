/*
 * Binds ChatAddWindow.ViewHolder.listView to the view with id listView inside the source, cast to
 * ListView; reset clears the field. A missing view makes findRequiredView fail with a message
 * naming the field.
 */
package cn.galbezo.sports.window;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class ChatAddWindow$ViewHolder$$ViewInjector<T extends cn.galbezo.sports.window.ChatAddWindow.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override public void reset(T target) {
        target.listView = null;
    }
}
