package com.example.redsense_1401_07_07.SW_Class;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Adds nothing to CaptureActivity; all scanning behaviour is inherited unchanged.
 */
public class SW_CaptureActivity_For_QR_Code extends CaptureActivity {
    //این کلاس صرفا برای Scan کردن  Qr Code نوشته شده است....
}
