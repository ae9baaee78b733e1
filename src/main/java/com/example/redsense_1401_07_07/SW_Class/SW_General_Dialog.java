/*
 * Builds the app's three dialog kinds, each from its own layout: a progress panel, an Ok/No
 * question and a one-button warning. Each helper inflates its layout, fills the title and text
 * views and shows an AlertDialog built on that view. Where the dialog has buttons, each click
 * dismisses the dialog first and then runs the caller's Runnable. The progress and warning dialogs
 * are also stored in SW_Global_Variable, so other code can dismiss or inspect the latest one. The
 * question dialog is held only by its own listeners.
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.redsense_1401_07_07.R;

/**
 * The app's progress, question and warning dialogs. Each is built and shown on the UI thread.
 */
public class SW_General_Dialog {

    /**
     * Not cancelable; callers dismiss it through SW_Global_Variable.SW_Global_ProgressDialog.
     */
    public static void SW_ProgressDialog(Activity SW_Activity, String SW_Title, String SW_Text) {
        // runOnUiThread runs the body at once when the caller is already on the main thread and
        // posts it otherwise, so the dialog may not exist yet when this method returns.
        SW_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View SW_View = SW_Activity.getLayoutInflater().inflate(R.layout.sw_dialog_general_progress, null);
                ((TextView) SW_View.findViewById(R.id.SW_ID_Dialog_GeneralProgress_TextView_Title)).setText(SW_Title);
                ((TextView) SW_View.findViewById(R.id.SW_ID_Dialog_GeneralProgress_TextView_Text)).setText(SW_Text);
                // Each call overwrites the shared field, so after two progress dialogs only the
                // second can be dismissed through it. Because the dialog is not cancelable,
                // neither the back key nor an outside tap closes it.
                SW_Global_Variable.SW_Global_ProgressDialog = new AlertDialog.Builder(SW_Activity).setView(SW_View).setCancelable(false).show();
            }
        });
    }

    /**
     * Ok closes the dialog and runs SW_Ok; No closes it and runs SW_No.
     */
    public static void SW_AlertDialog(Activity SW_Activity, boolean SW_Cancelable, String SW_Title, String SW_Text, Runnable SW_Ok, Runnable SW_No) {
        SW_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View SW_View = SW_Activity.getLayoutInflater().inflate(R.layout.sw_dialog_general_info, null);
                ((TextView) SW_View.findViewById(R.id.SW_ID_Dialog_GeneralInfo_TextView_Title)).setText(SW_Title);
                ((TextView) SW_View.findViewById(R.id.SW_ID_Dialog_GeneralInfo_TextView_Text)).setText(SW_Text);
                // With SW_Cancelable true, the back key or an outside tap closes the dialog
                // without running SW_Ok or SW_No. The listeners are attached after show(), which
                // works because clicks arrive later on this same thread.
                AlertDialog SW_Dialog = new AlertDialog.Builder(SW_Activity).setView(SW_View).setCancelable(SW_Cancelable).show();
                SW_View.findViewById(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before the callback runs means SW_Ok can open another dialog
                        // without this one staying on top. SW_Ok is run unchecked, so it must not
                        // be null.
                        SW_Dialog.dismiss();
                        SW_Ok.run();
                    }
                });
                SW_View.findViewById(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_No).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SW_Dialog.dismiss();
                        SW_No.run();
                    }
                });
            }
        });
    }

    /**
     * Kept in SW_Global_Variable.SW_Global_AlertDialog; Ok closes it and runs SW_Ok.
     */
    public static void SW_WarningDialog_by_Button(Activity SW_Activity, String SW_Title, String SW_Text, Runnable SW_Ok) {
        SW_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View SW_View = SW_Activity.getLayoutInflater().inflate(R.layout.sw_dialog_general_warning, null);
                ((TextView) SW_View.findViewById(R.id.SW_ID_Dialog_warning_TextView_Title)).setText(SW_Title);
                ((TextView) SW_View.findViewById(R.id.SW_ID_Dialog_warning_TextView_Text)).setText(SW_Text);
                AlertDialog SW_Dialog = new AlertDialog.Builder(SW_Activity).setView(SW_View).setCancelable(false).show();
                // Stored so the warning can be reached from outside, for example to read its
                // title; a later warning replaces the reference.
                SW_Global_Variable.SW_Global_AlertDialog = SW_Dialog;
                SW_View.findViewById(R.id.SW_ID_Dialog_warning_FrameLayoutButton_Ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SW_Dialog.dismiss();
                        SW_Ok.run();
                    }
                });
            }
        });
    }
}
