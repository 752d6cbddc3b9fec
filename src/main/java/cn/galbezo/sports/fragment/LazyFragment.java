package cn.galbezo.sports.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.galbezo.sportslibrary.view.ProgressView;

/**
 * Base of pager pages that load only once they are both created and shown to the user. The page
 * is a frame holding a loading spinner and the content set by setContentView;
 * setContentShown switches between the two. isVisible follows the user-visible hint, and
 * lazyLoad is called whenever the page becomes visible (subclasses also call it once their view is
 * ready, and return early while not prepared or not visible).
 */
public abstract class LazyFragment extends BaseFragment {
    protected boolean isVisible;
    private FrameLayout contentContainer;
    private ProgressView progressView;
    private View contentView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        contentContainer = new FrameLayout(getActivity());
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = new ProgressView(getActivity());
        progressView.setVisibility(View.GONE);
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /**
     * Inflates the layout as the page's content, replacing any earlier content.
     */
    public void setContentView(int layoutResId) {
        contentContainer.removeAllViews();
        contentView = LayoutInflater.from(getActivity()).inflate(layoutResId, contentContainer, false);
        contentContainer.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Shows the content, or hides it behind the loading spinner.
     */
    public void setContentShown(boolean shown) {
        contentContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        progressView.setVisibility(shown ? View.GONE : View.VISIBLE);
        if (!shown) {
            progressView.start();
        }
    }
}
