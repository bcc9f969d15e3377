/*
 * Wraps a platform Dialog that slides up from the bottom of the screen and holds a NumPickView
 * with cancel and confirm text views. The constructor builds the whole window at once. The
 * picker's selection callback keeps selectedNum current, and the confirm click hands that value to
 * whichever OnNumConfirmListener was last set. Listeners can be set after construction because the
 * click handlers read the fields only when clicked; with none set, a click does nothing.
 */
package com.daltero.coustomnumpicker;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

public class NumPickerDialog {
    
    private Activity activity;
    private Dialog dialog;
    private NumPickView picker;
    private List<String> datas;
    /**
     * Last number reported by the picker, or the picker's position read during construction until
     * the first selection arrives.
     */
    private int selectedNum;
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    private OnDialogCancelListener cancelListener;
    private OnNumConfirmListener confirmListener;
    
    
    public NumPickerDialog(Activity activity,List<String> datas){
        this.datas = datas;
        this.activity = activity;
        
        initDialog();
    }
    
    private void  initDialog(){
    
        dialog = new Dialog(activity,R.style.time_dialog);
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.popu_num_picker, null));
        
        //获取屏幕的宽高
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Takes 40 percent of the screen height and the full width; on a 1080 by 1920 screen this
        // gives a 1080 by 768 window.
        attrs.height = (int)(dm.heightPixels*0.4);
        attrs.width = dm.widthPixels;
        
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnimation);
        
        cancelView = (TextView)dialog.findViewById(R.id.tvCancel);
        confirmView = (TextView)dialog.findViewById(R.id.tvConfirm);
        titleView = (TextView)dialog.findViewById(R.id.tvTitle);
    
        picker = (NumPickView) dialog.findViewById(R.id.numPickView);
        
        selectedNum = picker.getCurrentPosition();
        
        picker.setDatas(datas);
        
        bindListeners();
    }
    
    
    private void bindListeners(){
        
        picker.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelectNum(int num) {
                selectedNum = num;
            }
        });
        
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog be shown before any listener is set; the dialog
                // stays open unless the listener closes it.
                if(confirmListener!=null){
                    confirmListener.onConfirm(selectedNum);
                }
            }
        });
    
        cancelView.setOnClickListener(new View.OnClickListener() {
        
            @Override
            public void onClick(View v) {
                if(cancelListener!=null){
                    cancelListener.onCancel();
                }
            }
        });
    }
    
    public void show() {
        if(dialog!=null){
            dialog.show();
        }
    }
    
    public void dismiss(){
        if(dialog!=null){
            // Closes the window; nothing is released, so the same instance can be shown again
            // later.
            dialog.cancel();
        }
    }
    
    public void setCancelListener(OnDialogCancelListener cancelListener){
        this.cancelListener = cancelListener;
    }
    
    public void setConfirmListener(OnNumConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }
    
    public interface OnDialogCancelListener{
        void onCancel();
    }
    
    public interface  OnNumConfirmListener{
        void onConfirm(int num);
    }
}
