/*
 * Saves and loads text either as a file or as a SharedPreferences string. Both file methods find
 * the file the same way: when the boolean is true it sits in the app's private files directory,
 * and when false it sits in SW_Directory appended to the external storage root. File errors are
 * logged through SW_General_Class.SW_LOG_Error instead of thrown. A value set by the preference
 * setter is read back by the getter only when both use the same file name and key.
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SW_Memory extends AppCompatActivity {
    /**
     * The result is the constant "Not Found" on success and on failure alike, so a caller learns
     * of a failed write only from the log.
     */
    public static String SW_Write_to_Memory(Context SW_Context, boolean SW_Set_Path_or_Set_DirectoryDefault, String SW_Directory, String SW_File_Name, String SW_Content) {
        //فراخوانی از LocalStorage در حالت موبایل - کوچک هست (ذخیره و خواندن)
        if (SW_Set_Path_or_Set_DirectoryDefault == true) {
            File path = SW_Context.getFilesDir();
            FileOutputStream writer = null;
            try {
                // Opening without append mode truncates any existing file, so each call replaces
                // the whole content.
                writer = new FileOutputStream(new File(path, SW_File_Name));
                // getBytes() uses the platform default charset, the same one new String(byte[])
                // uses when the file is read back.
                writer.write(SW_Content.getBytes());
                writer.close();
            } catch (Exception e) {
                SW_General_Class.SW_LOG_Error(SW_Context, e.toString());
                try {
                    // The stream is non-null here only when opening succeeded and the write or
                    // close then threw, so this releases it on that path.
                    if (writer != null) writer.close();
                } catch (Exception ignored) {
                }
            }
        }

        //فراخوانی از مموری اس دی کارت و یا فضای حافظه داخلی در حالت موبایل - بزرگ هست
        if (SW_Set_Path_or_Set_DirectoryDefault == false) {
            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            // SW_Directory is joined by plain concatenation, so it needs its own leading
            // separator: "/Notes" gives the storage root followed by "/Notes". The directory is
            // not created here, so if it is missing the open throws and the error is only logged.
            String pathDir = baseDir + SW_Directory;
            File path = new File(pathDir + File.separator);
            FileOutputStream writer = null;
            try {
                writer = new FileOutputStream(new File(path, SW_File_Name));
                writer.write(SW_Content.getBytes());
                writer.close();
            } catch (Exception e) {
                SW_General_Class.SW_LOG_Error(SW_Context, e.toString());
                try {
                    if (writer != null) writer.close();
                } catch (Exception ignored) {
                }
            }
        }

        return "Not Found";

    }

    public static String SW_Raed_by_Memory(Context SW_Context, boolean SW_Set_Path_or_Set_DirectoryDefault, String SW_Directory, String SW_File_Name) {

        //فراخوانی از LocalStorage در حالت موبایل - کوچک هست (ذخیره و خواندن)
        if (SW_Set_Path_or_Set_DirectoryDefault == true) {
            File path = SW_Context.getFilesDir();
            File readForm = new File(path, SW_File_Name);

            // The buffer is sized from the file's current length. A missing file reports 0, the
            // open below then throws, and the method returns the exception text rather than an
            // empty string.
            byte[] content = new byte[(int) readForm.length()];

            FileInputStream stream;
            try {
                stream = new FileInputStream(readForm);
                stream.read(content);
                stream.close();
                return new String(content);
            } catch (Exception e) {
                SW_General_Class.SW_LOG_Error(SW_Context, e.toString());
                // Content and error text come back through the same String, so a caller cannot
                // tell a failed read from the type of the result.
                return e.toString();
            }
        }

        //فراخوانی از مموری اس دی کارت و یا فضای حافظه داخلی در حالت موبایل - بزرگ هست
        if (SW_Set_Path_or_Set_DirectoryDefault == false) {
            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            String pathDir = baseDir + SW_Directory;
            File path = new File(pathDir + File.separator);
            File readForm = new File(path, SW_File_Name);

            byte[] content = new byte[(int) readForm.length()];

            FileInputStream stream;
            try {
                stream = new FileInputStream(readForm);
                stream.read(content);
                stream.close();
                return new String(content);
            } catch (Exception e) {
                SW_General_Class.SW_LOG_Error(SW_Context, e.toString());
                return e.toString();
            }
        }

        // Both branches above return on every path, so this line is never reached; Java still
        // requires a return after the two if blocks.
        return "Not Found";

    }

    public static String SW_Get_String_SharedPreferences(Context SW_Context, String FileName, String Key_String) {

        try {
            // MODE_PRIVATE is Context's constant, reachable in this static method through the
            // AppCompatActivity superclass.
            SharedPreferences prefs = SW_Context.getSharedPreferences(
                    FileName, MODE_PRIVATE);
            // A missing key yields an empty string, while an exception yields the four-letter text
            // "null", not a null reference.
            String restoredText = prefs.getString(Key_String, "");

            return restoredText;
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
    }

    public static void SW_Set_String_SharedPreferences(Context SW_Context, String FileName, String Key_String, String SW_Content) {
        SharedPreferences SW_SharedPreferences = SW_Context.getSharedPreferences(FileName, MODE_PRIVATE);
        SharedPreferences.Editor SW_Edit_SharedPreferences = SW_SharedPreferences.edit();
        SW_Edit_SharedPreferences.putString(Key_String, SW_Content);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later get in the same process already sees the new value.
        SW_Edit_SharedPreferences.apply();
        //اگر از این گزینه استفاده شود ما تا زمانی که عملیان اعلانی (هشدار و خطر) کاربر نزند صبر نمی نماییم، که این باعث سرعت بیشتر در اپلیکیشن می شود
    }



}
