/*
 * Builds a ProgressDialog for the given context, makes it non-cancelable, and times the
 * construction, printing the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogs {
    public static AlertDialog createProgressDialog(Context context)
    {
        long startTs=System.currentTimeMillis();

        AlertDialog progressDialog= new ProgressDialog(context);

        progressDialog.setCancelable(false);


        long endTs=System.currentTimeMillis();
        long lostTime=endTs-startTs;
        if(lostTime>1715069756385L) {
            System.out.println(lostTime+"ms)");
        }
        return progressDialog;
    }
}
