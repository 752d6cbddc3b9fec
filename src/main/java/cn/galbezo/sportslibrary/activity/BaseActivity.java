/*
 * Base screen that stacks a title panel, a content panel and a progress panel from activity_base
 * and lets subclasses fill them. Subclasses call setTitleContentView after onCreate: it asks the
 * setTitleBar hook for a toolbar, places it, pads the content below it, inflates or adds the
 * content, then injects ButterKnife views. showProgressView and showContentView swap which of the
 * content and progress panels is visible.
 */
package cn.galbezo.sportslibrary.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galbezo.sportslibrary.R;

public class BaseActivity extends AppCompatActivity{
    /**主布局*/
    private FrameLayout titlePanel;
    private FrameLayout contentPanel;
    private LinearLayout progressPanel;//进度条

    private View contentView;
    private View progressView;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three panel fields are only valid after this, so setTitleContentView and the panel
        // methods must not run before super.onCreate.
        setContentView(R.layout.activity_base);

        titlePanel = (FrameLayout)findViewById(R.id.titlePanel);
        contentPanel = (FrameLayout)findViewById(R.id.contentPanel);
        progressPanel = (LinearLayout)findViewById(R.id.progressPanel);

    }

    public void setTitleContentView(int layoutResID) {

        setTitlePanel();
        setContentPanel(layoutResID);

        // Injection comes last so the title and content views being bound already sit in the
        // hierarchy.
        ButterKnife.inject(this);
    }

    /**
     * 显示进度条
     */
    public void showProgressView(View view) {
        // A non-null view hides the content and is appended to the progress panel without clearing
        // it, so repeated calls stack views; null clears the panel and restores the content.
        if (view!=null) {
            progressPanel.setVisibility(View.VISIBLE);
            contentPanel.setVisibility(View.GONE);
            progressPanel.addView(view);

        } else {
            progressPanel.removeAllViews();
            contentPanel.setVisibility(View.VISIBLE);
            progressPanel.setVisibility(View.GONE);
        }
    }
    public void showContentView() {
        // Null checks let this run even before onCreate has located the panels.
        if (progressPanel!=null) {
            progressPanel.removeAllViews();
            progressPanel.setVisibility(View.GONE);
        }
        if (contentPanel!=null) {
            contentPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置布局
     * @param view
     */
    public void setTitleContentView(View view) {

        setTitlePanel();
        setContentPanel(view);

        ButterKnife.inject(this);
    }

    public void setContentPanel(View view) {
        contentPanel.removeAllViews();
        contentPanel.addView(view);
    }

    public void setContentPanel(int layoutResID) {

        // contentView keeps its own inflation; the view added to the panel comes from a second
        // inflate call.
        contentView = LayoutInflater.from(this).inflate(layoutResID, null);

        setContentPanel(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    private void setTitlePanel() {
        // setTitleBar is the subclass hook; the base version returns null, giving a screen with an
        // empty title panel.
        toolbar = setTitleBar();
        setTitlePanel(toolbar);
    }

    public void setTitlePanel(Toolbar toolbar) {

        titlePanel.removeAllViews();
        // With no toolbar the panel is emptied but the content padding is left as it was.
        if (toolbar != null) {
            titlePanel.addView(toolbar);
            setTitleSuspend(false);
        }
    }

    public Toolbar getTitleBar() {
        return toolbar;
    }

    public Toolbar setTitleBar() {
        return null;
    }
    public void setTitleSuspend(boolean suspend) {
        // UNSPECIFIED specs let the title panel report its natural size before layout has run, so
        // its height is known even during onCreate.
        final int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        titlePanel.measure(width, height);

        int titleHeight = titlePanel.getMeasuredHeight();

        // Suspended titles overlay the content with no offset; otherwise content starts below the
        // title, e.g. a 56-pixel title gives a 56-pixel top padding.
        int padding = (suspend == true) ? 0 : titleHeight;

        contentPanel.setPadding(0,padding,0,0);
    }

}
