/*
 * Reads an integer account pointer from the "SW_NVS_AccountActivity_Preferences" preferences and
 * returns it as a string when it is 1 to 5. Any other value, including the default 0 for a missing
 * key, becomes "0".
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class SW_RedSense_Class extends AppCompatActivity {
    public static String SW_Get_Profile_By_Pointer(Context SW_Context){
        int SW_Now_Pointer =SW_Context.getSharedPreferences("SW_NVS_AccountActivity_Preferences", MODE_PRIVATE).getInt("SW_NVS_Account_Activity_Pointer", 0);

        if(SW_Now_Pointer==1){
            return String.valueOf(1);
        }else if(SW_Now_Pointer==2){
            return String.valueOf(2);

        }else if(SW_Now_Pointer==3){
            return String.valueOf(3);

        }else if(SW_Now_Pointer==4){
            return String.valueOf(4);
        }
        else if(SW_Now_Pointer==5){
            return String.valueOf(5);

        }else {
            // A stored value outside 1 to 5, such as 7 or -1, gives "0", the same as no value at
            // all.
            return String.valueOf(0);
        }

    }
}
