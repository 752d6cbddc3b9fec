/*
 * Shows a fixed list of seven report reasons in a list dialog. When one is tapped, it sends a
 * report for the given id and type through RequestCentre, then closes. The constructor fills the
 * list and attaches the click listener itself, so both are ready as soon as the dialog is built.
 * The request's result is shown only as a toast.
 */
package cn.galbezo.sports.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends ListButtomDialog {

    Context context;
    /**
     * These values are passed as reportType to addReport; the trailing notes mark them as user
     * info, post and match.
     */
    public final static String REPORTTYPE_USER="1";//1：用户信息
    public final static String REPORTTYPE_DYNAMIC="2";//2：动态
    public final static String REPORTTYPE_COMPETE="3";//3：比赛
    String reportType,mId;
    public ReportDialog(Context context,String mId,String reportType) {
        super(context);
        this.context = context;
        this.reportType=reportType;
        this.mId=mId;
        createView();
        setListener();
    }

    public void createView() {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.report1));
        list.add(context.getString(R.string.report2));
        list.add(context.getString(R.string.report3));
        list.add(context.getString(R.string.report4));
        list.add(context.getString(R.string.report5));
        list.add(context.getString(R.string.report6));
        list.add(context.getString(R.string.report7));
        // The list was created just above, so this null check always passes.
        if (list != null) setList(list);
    }

    public void setListener() {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The reason sent is the tapped row's text, read from the adapter, not the row's
                // position.
                RequestCentre.getInstance().addReport(mId, parent.getAdapter().getItem(position).toString(), reportType, new SportCallback<BaseResultBean>() {
                    @Override
                    public void getCallbackData(BaseResultBean baseResultBean) {
                        // A null result shows no toast at all; otherwise a failure shows the
                        // server's error message and a success shows a fixed "reported" notice.
                        if(baseResultBean.getResult()!=null){
                            if(!baseResultBean.getResult().isSuccess()){
                                Toast.makeText(context,baseResultBean.getResult().getErrorMsg(),Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context,"已举报",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                 });
                // The dialog is dismissed right after the request starts, not after the reply
                // arrives, so the callback's toast relies on the saved context rather than the
                // dialog.
                dismiss();
            }
        });
    }
}
