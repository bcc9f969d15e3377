/*
 * Demonstrates the number-picker dialog. One dialog is built in onCreate with an empty item list
 * and reused; each button click shows it, and confirming toasts the chosen number before closing
 * it.
 */
package com.daltero.coustomnumpicker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Button btn  =findViewById(R.id.btn);

        // Created once and declared final so the listeners below can reach it; every click reopens
        // this same instance.
        final NumPickerDialog dialog = new NumPickerDialog(this,new ArrayList<String>());
        dialog.setCancelListener(new NumPickerDialog.OnDialogCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.setConfirmListener(new NumPickerDialog.OnNumConfirmListener() {
            @Override
            public void onConfirm(int num) {
                // Appending to an empty string turns the int into text for the toast.
                Toast.makeText(MainActivity.this,num+"",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

    }
}
