/*
 * A login/register base screen. On creation it registers itself with the UserLoginController
 * singleton, passing the action its subclass returns, and it supplies a custom toolbar.
 * setTitleBar inflates that toolbar and fills viewHolder. The title and button toggles then work
 * on those views, so they need setTitleBar to have run first. Both toolbar icons close the
 * activity, and loginJpushIM starts an IM login and a JPush binding for a member id.
 */
package cn.galbezo.sports.activity.login_register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.util.IMHelper;

@Deprecated
abstract class BaseSignActivity extends SportsBaseActivity {
    /**
     * Null until setTitleBar runs; every title and button method dereferences it.
     */
    ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's setActionStatic value tells the controller which flow this screen belongs
        // to.
        UserLoginController.getInstance().pushActivity(this, setActionStatic());
    }

    /**
     * Called during onCreate, before the subclass's own onCreate body runs, so it must not rely on
     * fields the subclass sets there.
     */
    public abstract UserLoginController.LOGIN_ACTION_STATIC setActionStatic();

    /**
     * set toolbar view - R.layout.title_sign
     *
     * @return the inflated toolbar
     */
    @Override
    public Toolbar setTitleBar() {
        // Inflated with no parent, so the caller of setTitleBar is responsible for attaching the
        // returned toolbar.
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_sign, null);
        viewHolder = new ViewHolder(toolbar);
        // The back and quit icons behave the same: each simply finishes the activity.
        viewHolder.imageviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewHolder.imageviewQuit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        return toolbar;
    }

    @Override
    public void setTitleContentView(int resID) {

        super.setTitleContentView(resID);
        setTitleSuspend(true);

    }

    @Override
    public void setTitleName(String titleString) {
        // A null title hides the title view rather than showing empty text. A later non-null title
        // sets the text and makes the view visible again.
        if (titleString == null) {
            setViewEnable(viewHolder.textviewTitle, false);
        } else {
            viewHolder.textviewTitle.setText(titleString);
            setViewEnable(viewHolder.textviewTitle, true);
        }

    }

    /**
     * Toggles the back icon together with its text label, which is looked up as a sibling through
     * the icon's parent view.
     */
    public void setLeftButtonEnable(boolean endble) {
        setViewEnable(viewHolder.imageviewBack, endble);
        setViewEnable(((View) viewHolder.imageviewBack.getParent()).findViewById(R.id.textview_back_word), endble);
    }

    /**
     * Same pairing as the left side: the quit icon plus the textview_quit_word label in the same
     * parent.
     */
    public void setRigthButtonEnable(boolean endble) {
        setViewEnable(viewHolder.imageviewQuit, endble);
        setViewEnable(((View) viewHolder.imageviewQuit.getParent()).findViewById(R.id.textview_quit_word), endble);
    }


    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    private void setViewEnable(View view, boolean enable) {
        if (enable) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * The IM login result only reaches the log through the handler. The JPush binding below is
     * started right away and does not wait for that result.
     */
    public void loginJpushIM(String mid, String password) {
        IMHelper.loginToIMWithRegister(mid, password, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.e("", "push----login--->" + msg.what + "    " + (String) msg.obj);

            }
        });
        //第三方JPush登录
        SportApplication.getInstance().bindJPush(mid);
    }


    /**
     * Holds the toolbar's back, title and quit views, which ButterKnife fills from the view passed
     * to the constructor.
     */
    class ViewHolder {
        @InjectView(R.id.imageview_back)
        ImageView imageviewBack;
        @InjectView(R.id.textview_title)
        TextView textviewTitle;
        @InjectView(R.id.imageview_quit)
        ImageView imageviewQuit;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
