/*
 * Sends HTTP requests to a device at a fixed host and reports the outcome only through static
 * fields of SW_Global_Variable: a status flag (null, waiting, OK or error) and the response text.
 * The three SW_HTTP_SYNCHRONOUS_* methods start a request and return at once. A background thread
 * later sets the status and stores the body. SW_HTTP_Request_Full_Cycle and SW_HTTP_Upload_File
 * first call SW_HTTP_ResetBuffer, then start a request, then poll the status with a Runnable
 * reposted on SW_Handler_For_HTTP. On OK they dismiss the progress dialog and post the caller's OK
 * Runnable; once a tick limit passes they show an alert that either retries or posts the error
 * Runnable. Because every request shares the same status and response fields, a new cycle
 * overwrites the state of any earlier one.
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * All members are static and keep no state of their own; results pass only through
 * SW_Global_Variable.
 */
public class SW_HTTP_Class extends AppCompatActivity
{
    /******************************************************************************
     ** SW_Context : Context From User Class
     ** URL_Request : Service Request
     ** SW_JSON_in_Body  : JSON Object
     ** SW_Request_OK : Runnable Function if Response is OK
     ** SW_Request_Error : Runnable Function if Response is Error
     ******************************************************************************/

    public static void SW_HTTP_SYNCHRONOUS_Request(Context SW_Context,String SW_URL_Request,int SW_TimeOut)
    {
        // Returns before the request finishes. On API 29 and above the call blocks on a private
        // executor thread that uses SW_Network's socket factory and SW_TimeOut-second timeouts.
        // Below 29, OkHttp's dispatcher runs it with a default client, so SW_TimeOut does not
        // apply. SW_URL_Request is appended directly to the host, so it must start with "/"; for
        // example, "status" from the full cycle arrives as "/status".
        if (Build.VERSION.SDK_INT>=29)
        {
            // A new single-thread executor is made per call, so each request gets its own worker
            // thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            executor.execute(() -> {

                // No method is set on the builder, so OkHttp sends a GET.
                final Request request = new Request.Builder()
                        .url("http://192.168.4.1" + SW_URL_Request)
                        .build();

                try
                {
                    // The status only becomes waiting once this worker runs; until then it keeps
                    // the value the reset left, and the poller treats that the same as waiting.
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Waiting_For_Response;
                    // SW_Global_Variable.SW_Network must already be set. Connect and read timeouts
                    // are both SW_TimeOut seconds: 5 on the full cycle's first attempt and 10 on
                    // its retry.
                    OkHttpClient Client_HTTP = new OkHttpClient.Builder().socketFactory(SW_Global_Variable.SW_Network.getSocketFactory())
                            .connectTimeout(SW_TimeOut, TimeUnit.SECONDS)
                            .readTimeout(SW_TimeOut, TimeUnit.SECONDS)
                            .build();
                    SW_General_Class.SW_LOG(SW_Context, "Request URL  : " + "http://192.168.4.1" + SW_URL_Request);
                    // Executed in Background Thread
                    Response response = Client_HTTP.newCall(request).execute();
                    // string() reads and decodes the whole body in one go; a body can be consumed
                    // only once.
                    String responseData = response.body().string();
                    // In this branch any response with a body counts as OK, whatever its HTTP
                    // status code; the pre-29 branch checks isSuccessful instead.
                    if(responseData!=null)
                    {
                        SW_General_Class.SW_LOG(SW_Context, "HTTP_RESPONSE : "+responseData);
                        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_OK;
                        SW_Global_Variable.SW_HTTP_Response=responseData;
                    }
                    else
                    {
                        SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                    }
                    // Releases the connection after the body has been read.
                    response.body().close();
                }
                catch (SocketTimeoutException Error)
                {
                    SW_General_Class.SW_LOG_Error(SW_Context, Error.toString());
                    SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                }
                catch (IOException Error)
                {
                    SW_General_Class.SW_LOG_Error(SW_Context, Error.toString());
                    SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                }
            });

            // shutdown lets the one queued task finish and then ends the thread, without blocking
            // the caller.
            executor.shutdown();
        }
        else // version <29
        {
            // Builds the same GET, but runs it through OkHttp's asynchronous queue.
            final Request request = new Request.Builder()
                    .url("http://192.168.4.1" + SW_URL_Request)
                    .build();

            SW_General_Class.SW_LOG(SW_Context, "Request URL  : " + "http://192.168.4.1" + SW_URL_Request);
            OkHttpClient Client_HTTP = new OkHttpClient();
            // enqueue returns at once, and the callbacks below run on an OkHttp background thread.
            Client_HTTP.newCall(request).enqueue(new Callback()
            {
                // Network failures and timeouts arrive here; setting error stops the poller
                // waiting.
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx response leaves the status unchanged, so the poller keeps waiting
                    // until its tick limit and then reports failure.
                    if (response.isSuccessful())
                    {
                        ResponseBody myResponse = response.body();
                        SW_Global_Variable.SW_HTTP_Response=myResponse.string();
                        SW_General_Class.SW_LOG(SW_Context, "HTTP_RESPONSE : "+SW_Global_Variable.SW_HTTP_Response);
                        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_OK;
                    }
                    // Closes the response on both outcomes so the connection is released.
                    response.close();
                }
            });
        }
    }

    /**
     * Same flow as SW_HTTP_SYNCHRONOUS_Request, except it POSTs SW_JSON_in_Body as the request
     * body. The object must be non-null because toString() is called on it. The full cycle picks
     * this method whenever its jsonObject argument is non-null.
     */
    public static void SW_HTTP_SYNCHRONOUS_Request_By_JSON(Context SW_Context,String SW_URL_Request,JSONObject SW_JSON_in_Body,int SW_TimeOut)
    {
        if (Build.VERSION.SDK_INT>=29)
        {
            ExecutorService executor = Executors.newSingleThreadExecutor();

            executor.execute(() -> {

                // The media type declares UTF-8, so the JSON text is encoded as UTF-8.
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                // Serialises the JSON once, when the worker starts, so later changes to the object
                // do not affect this request.
                RequestBody RequestBodyJSON = RequestBody.create(JSON, SW_JSON_in_Body.toString());

                // post() switches the method from the default GET to POST.
                final Request request = new Request.Builder()
                        .url("http://192.168.4.1" + SW_URL_Request)
                        .post(RequestBodyJSON)
                        .build();

                try
                {
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Waiting_For_Response;
                    OkHttpClient Client_HTTP = new OkHttpClient.Builder().socketFactory(SW_Global_Variable.SW_Network.getSocketFactory())
                            .connectTimeout(SW_TimeOut, TimeUnit.SECONDS)
                            .readTimeout(SW_TimeOut, TimeUnit.SECONDS)
                            .build();
                    // Blocks this worker thread until headers arrive or a timeout fires.
                    Response response = Client_HTTP.newCall(request).execute();

                    String responseData = response.body().string();
                    // As in the GET path, any body counts as OK whatever the status code, and the
                    // text is then made available to the poller.
                    if(responseData!=null)
                    {
                        SW_General_Class.SW_LOG(SW_Context, "HTTP_RESPONSE : "+responseData);
                        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_OK;
                        SW_Global_Variable.SW_HTTP_Response=responseData;
                    }
                    else
                    {
                        SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                    }
                }
                catch (SocketTimeoutException Error)
                {
                    SW_General_Class.SW_LOG_Error(SW_Context, Error.toString());
                    SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                }
                catch (IOException Error)
                {
                    SW_General_Class.SW_LOG_Error(SW_Context, Error.toString());
                    SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                }
            });

            // Does not wait; the POST keeps running on the executor's thread.
            executor.shutdown();
        }
        else
        {
            // Pre-29 path: the body is built the same way but sent through the default client.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody RequestBodyJSON = RequestBody.create(JSON, SW_JSON_in_Body.toString());

            final Request request = new Request.Builder()
                    .url("http://192.168.4.1" + SW_URL_Request)
                    .post(RequestBodyJSON)
                    .build();

            SW_General_Class.SW_LOG(SW_Context, "Request URL  : " + "http://192.168.4.1" + SW_URL_Request);
            OkHttpClient Client_HTTP = new OkHttpClient();
            // Callbacks arrive on an OkHttp thread, and only the status and response fields link
            // them to the poller.
            Client_HTTP.newCall(request).enqueue(new Callback()
            {
                @Override
                public void onFailure(Call call, IOException e)
                {
                    e.printStackTrace();
                    SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException
                {
                    // Only a 2xx response sets OK; any other code leaves the status for the poller
                    // to time out.
                    if (response.isSuccessful())
                    {
                        ResponseBody myResponse = response.body();
                        // The body can only be read once
                        String responseData = myResponse.string();
                        SW_General_Class.SW_LOG(SW_Context, "HTTP_RESPONSE : "+responseData);
                        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_OK;
                        SW_Global_Variable.SW_HTTP_Response=responseData;
                    }
                    // Closing here releases the connection for both successful and unsuccessful
                    // responses.
                    response.close();
                }
            });
        }
    }

    /**
     * Uploads the string file as an octet-stream POST to the fixed "/upload" path, with File_Name
     * carried in a Content-Disposition header. All the work happens off the caller's thread, which
     * starts a new Thread and returns. The result is reported through the same status and response
     * fields used by SW_HTTP_Upload_File's poller.
     */
    public static void SW_HTTP_SYNCHRONOUS_Request_By_File(Context SW_Context,String File_Name,String file)
    {
        new Thread(new Runnable() {

            public void run() {

                if (Build.VERSION.SDK_INT>=29)
                {
                    // With no network set, the code only logs and never marks error, so the status
                    // stays at its reset value and the poller runs to its limit.
                    if(SW_Global_Variable.SW_Network!=null)
                    {
                        new AsyncTask<Void, Void, String>()
                        {
                            @Override
                            protected String doInBackground(Void... voids)
                            {
                                // OkHttp's Headers builder normally rejects non-ASCII values;
                                // addUnsafeNonAscii lets a file name with such characters through.
                                // For example, File_Name "a.txt" gives
                                // attachment;filename="a.txt".
                                Response response = null;
                                final Headers FileHeaders = new Headers.Builder()
                                        .addUnsafeNonAscii("Content-Disposition","attachment;filename="+"\""+File_Name+"\"")
                                        .add("Content-type", "application/octet-stream")
                                        .build();

                                // The media type names no charset, so OkHttp encodes the string as
                                // UTF-8.
                                RequestBody filePart = RequestBody.create(MediaType.parse("application/octet-stream"), file);

                                // headers() replaces every header on the builder with FileHeaders,
                                // so it must come before any header added later.
                                final Request request = new Request.Builder()
                                        .url("http://" + "192.168.4.1" + "/upload")
                                        .headers(FileHeaders)
                                        .post(filePart)
                                        .build();

                                // Logs the entire file content, not just its name.
                                SW_General_Class.SW_LOG(SW_Context, "File : " + file);
                                try
                                {
                                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Waiting_For_Response;
                                    // Uploads use fixed 180-second connect and read timeouts
                                    // rather than a caller value.
                                    OkHttpClient Client_HTTP = new OkHttpClient.Builder().socketFactory(SW_Global_Variable.SW_Network.getSocketFactory())
                                            .connectTimeout(180, TimeUnit.SECONDS)
                                            .readTimeout(180, TimeUnit.SECONDS)
                                            .build();
                                    response = Client_HTTP.newCall(request).execute();
                                    String responseData = response.body().string();
                                    // The body text is handed to onPostExecute, where the status
                                    // fields are set.
                                    return responseData;
                                } catch (IOException e)
                                {
                                    SW_General_Class.SW_LOG_Error(SW_Context, e.toString());
                                    // Null is the failure signal that onPostExecute turns into
                                    // error.
                                    return null;
                                }
                            }

                            // Receives doInBackground's return value: non-null means OK and the
                            // response is stored; null means error.
                            @Override
                            protected void onPostExecute(String SW_Response_Body)
                            {
                                if(SW_Response_Body!=null)
                                {
                                    SW_General_Class.SW_LOG(SW_Context, "HTTP_RESPONSE : "+SW_Response_Body);
                                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_OK;
                                    SW_Global_Variable.SW_HTTP_Response=SW_Response_Body;
                                }
                                else
                                {
                                    SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                                }
                            }
                        }.execute();
                    }
                    else
                    {
                        SW_General_Class.SW_LOG(SW_Context, "شبکه در دسترس نیست");
                    }
                }
                else
                {
                    // Below API 29 the same request is sent with a default client, so the
                    // 180-second timeouts do not apply here.
                    final Headers FileHeaders = new Headers.Builder()
                            .addUnsafeNonAscii("Content-Disposition","attachment;filename="+"\""+File_Name+"\"")
                            .add("Content-type", "application/octet-stream")
                            .build();

                    RequestBody filePart = RequestBody.create(MediaType.parse("application/octet-stream"), file);

                    final Request request = new Request.Builder()
                            .url("http://" + "192.168.4.1" + "/upload")
                            .headers(FileHeaders)
                            .post(filePart)
                            .build();

                    OkHttpClient Client_HTTP = new OkHttpClient();
                    // Like the other pre-29 paths, only a 2xx response sets OK.
                    Client_HTTP.newCall(request).enqueue(new Callback()
                    {
                        @Override
                        public void onFailure(Call call, IOException e)
                        {
                            e.printStackTrace();
                            SW_General_Class.SW_LOG(SW_Context, "ERROR (onFailure HTTP Request)");
                            SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_Error;
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException
                        {
                            if (response.isSuccessful())
                            {
                                ResponseBody myResponse = response.body();
                                // The body can only be read once
                                String responseData = myResponse.string();
                                SW_General_Class.SW_LOG(SW_Context, "HTTP_RESPONSE : "+responseData);
                                SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status=SW_Global_Variable.SW_Response_Is_OK;
                                SW_Global_Variable.SW_HTTP_Response=responseData;
                            }
                            // Closes the response whether or not it was successful.
                            response.close();
                        }
                    });
                }
            }
        }).start();
    }



    //region HTTP Request (Full_Cycle)
    public static void SW_HTTP_ResetBuffer()
    {
        // Clears status, response and tick counter. It runs at the start of each cycle and on
        // timeout, so an OK left by an earlier request is not taken as the new one's result.
        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status= SW_Global_Variable.SW_Response_Is_Null;
        SW_Global_Variable.SW_HTTP_Response="";

        SW_Global_Variable.SW_Timer_Request=0;
    }

    /**
     * The Context must be an Activity, because it is cast for the dialogs. URL_Request is given
     * without a leading slash. A null jsonObject sends a GET; any other value sends a POST of that
     * object.
     */
    public static void SW_HTTP_Request_Full_Cycle(Context SW_Context, boolean SW_Cancelable, boolean Show_ProgressDialog,String URL_Request, JSONObject jsonObject, Runnable SW_Request_OK, Runnable SW_Request_Error) {
        SW_HTTP_Class.SW_HTTP_ResetBuffer();

        // When this is false no dialog is created, which is why every dismiss call below is
        // wrapped in a try.
        if (Show_ProgressDialog==true)
        {
            SW_General_Dialog.SW_ProgressDialog((Activity) SW_Context, "Connecting... ",
                    "Connecting to RedSense Device.Please Wait.");
        }

        if (jsonObject==null)
        {
            // The first attempt uses 5-second timeouts; a retry from the alert uses 10.
            SW_HTTP_Class.SW_HTTP_SYNCHRONOUS_Request(SW_Context, "/" + URL_Request, 5);
        }
        else // Request By JSONObject
        {
            SW_HTTP_Class.SW_HTTP_SYNCHRONOUS_Request_By_JSON(SW_Context,"/" + URL_Request, jsonObject,5);
        }

        // Stored in a global so the retry action inside the alert can repost this same Runnable.
        SW_Global_Variable.SW_Runnable_For_HTTP = new Runnable()
        {
            @Override
            public void run()
            {
                if(SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status== SW_Global_Variable.SW_Response_Is_OK)
                {
                    try {
                        SW_Global_Variable.SW_Global_ProgressDialog.dismiss();
                    }
                    catch (Exception e)
                    {
                        SW_General_Class.SW_LOG_Error(SW_Context,e.toString());
                    }

                    // The text is only logged here; the OK Runnable must read
                    // SW_Global_Variable.SW_HTTP_Response itself.
                    String HTTP_Response = SW_Global_Variable.SW_HTTP_Response;
                    SW_General_Class.SW_LOG(SW_Context,"SW_HTTP_Request_Full_Cycle HTTP_Response"+HTTP_Response);
                    // A Handler made here uses the looper of the thread running this poll, so
                    // SW_Request_OK runs after the current tick returns.
                    Handler SW_HTTP_Request_Handler = new Handler();
                    SW_HTTP_Request_Handler.post(SW_Request_OK);
                }
                else
                {
                    // This counts poll ticks, not measured time. Each tick waits at least 1 ms,
                    // and counter values 0 to 800 keep polling, so failure comes after 801 ticks,
                    // about 0.8 s or more.
                    int Connecting_Time = 800; // Maximum Time To Make HTTP Request
                    // An error status skips the remaining ticks and goes straight to the failure
                    // alert.
                    if (SW_Global_Variable.SW_Timer_Request <= Connecting_Time && (SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status!= SW_Global_Variable.SW_Response_Is_Error))
                    {
                        SW_General_Class.SW_LOG(SW_Context,"SW_HTTP_Request_Full_Cycle_Is_Run || Timer(ms) : "+SW_Global_Variable.SW_Timer_Request+"/"+Connecting_Time);
                        SW_Global_Variable.SW_Timer_Request++;
                        SW_Global_Variable.SW_Handler_For_HTTP.postDelayed(this, 1);
                    }
                    else
                    {
                        // Resets before the alert so a retry starts with a null status and a zero
                        // counter.
                        SW_HTTP_Class.SW_HTTP_ResetBuffer();
                        try {
                            SW_Global_Variable.SW_Global_ProgressDialog.dismiss();
                        }
                        catch (Exception e)
                        {
                            SW_General_Class.SW_LOG_Error(SW_Context,e.toString());
                        }
                        SW_Global_Variable.SW_Timer_Request=0;

                        // The first Runnable restarts the same request; the second gives up and
                        // posts SW_Request_Error.
                        SW_General_Dialog.SW_AlertDialog((Activity) SW_Context, SW_Cancelable,
                                "Connecting Failed!",
                                "I Can Not Connect to RedSens.Please Try Again.",new Runnable() {
                                    @Override
                                    public void run() {
                                        if (Show_ProgressDialog==true)
                                        {
                                            SW_General_Dialog.SW_ProgressDialog((Activity) SW_Context, "Connecting... ",
                                                    "Connecting to RedSense Device.Please Wait.");
                                        }
                                        if (jsonObject==null)
                                        {
                                            SW_HTTP_Class.SW_HTTP_SYNCHRONOUS_Request(SW_Context, "/" + URL_Request, 10);
                                        }
                                        else // Request By JSONObject
                                        {
                                            SW_HTTP_Class.SW_HTTP_SYNCHRONOUS_Request_By_JSON(SW_Context,"/" + URL_Request, jsonObject,10);
                                        }
                                        // Restarts polling 10 ms after the retried request begins,
                                        // with the counter already zeroed by the reset.
                                        SW_Global_Variable.SW_Handler_For_HTTP.postDelayed(SW_Global_Variable.SW_Runnable_For_HTTP,10);
                                    }
                                },new Runnable() {
                                    @Override
                                    public void run() {
                                        Handler SW_Mesfun_Request_Handler = new Handler();
                                        SW_Mesfun_Request_Handler.post(SW_Request_Error);
                                    }
                                });
                    }
                }
            }
        };

        // Runs the first poll on SW_Handler_For_HTTP's thread.
        SW_Global_Variable.SW_Handler_For_HTTP.post(SW_Global_Variable.SW_Runnable_For_HTTP);
    }

    /**
     * Same poll-and-alert cycle as SW_HTTP_Request_Full_Cycle, but for
     * SW_HTTP_SYNCHRONOUS_Request_By_File, and with one tick per second instead of per
     * millisecond.
     */
    public static void SW_HTTP_Upload_File(Context SW_Context, boolean SW_Cancelable, boolean Show_ProgressDialog,String File_Name, String File, Runnable SW_Request_OK, Runnable SW_Request_Error) {
        SW_HTTP_Class.SW_HTTP_ResetBuffer();

        if (Show_ProgressDialog==true)
        {
            SW_General_Dialog.SW_ProgressDialog((Activity) SW_Context, "در حال اتصال...",
                    "ما در حال اتصال هستیم لطفا منتظر بمایند.");
        }

        SW_HTTP_Class.SW_HTTP_SYNCHRONOUS_Request_By_File(SW_Context,File_Name, File);

        SW_Global_Variable.SW_Runnable_For_HTTP = new Runnable()
        {
            @Override
            public void run()
            {
                // Any status other than OK, including error, falls to the tick check below.
                if(SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status== SW_Global_Variable.SW_Response_Is_OK)
                {
                    String HTTP_Response = SW_Global_Variable.SW_HTTP_Response;
                    try {
                        SW_Global_Variable.SW_Global_ProgressDialog.dismiss();
                    }
                    catch (Exception e)
                    {
                        SW_General_Class.SW_LOG_Error(SW_Context,e.toString());
                    }

                    SW_General_Class.SW_LOG(SW_Context,"SW_HTTP_Request_Full_Cycle HTTP_Response"+HTTP_Response);
                    Handler SW_HTTP_Request_Handler = new Handler();
                    SW_HTTP_Request_Handler.post(SW_Request_OK);
                }
                else
                {
                    // Each tick is posted 1000 ms after the previous one. Counter values 0 to 20
                    // keep polling, so failure comes on the 21st repost, about 21 s after the
                    // start.
                    int Connecting_Time = 20; // sec
                    // Unlike the request cycle, an error status does not end the wait early; only
                    // the tick count does.
                    if (SW_Global_Variable.SW_Timer_Request > Connecting_Time)
                    {
                        SW_HTTP_Class.SW_HTTP_ResetBuffer();
                        try {
                            SW_Global_Variable.SW_Global_ProgressDialog.dismiss();
                        }
                        catch (Exception e)
                        {
                            SW_General_Class.SW_LOG_Error(SW_Context,e.toString());
                        }
                        SW_Global_Variable.SW_Timer_Request=0;

                        SW_General_Dialog.SW_AlertDialog((Activity) SW_Context, SW_Cancelable,
                                "خطا در ارتباط!",
                                "متاسفانه نتوانستیم به ردگارد دسترسی پیدا کنیم.آیا دوباره تلاش میکنید؟",new Runnable() {
                                    @Override
                                    public void run() {
                                        if (Show_ProgressDialog==true)
                                        {
                                            SW_General_Dialog.SW_ProgressDialog((Activity) SW_Context, "در حال اتصال...",
                                                    "ما در حال اتصال هستیم لطفا منتظر بمایند.");
                                        }
                                        SW_HTTP_Class.SW_HTTP_SYNCHRONOUS_Request_By_File(SW_Context,File_Name, File);
                                        // A retry sends the file again and resumes polling one
                                        // second later, with the counter already zeroed by the
                                        // reset.
                                        SW_Global_Variable.SW_Handler_For_HTTP.postDelayed(SW_Global_Variable.SW_Runnable_For_HTTP,1000);
                                    }
                                },new Runnable() {
                                    @Override
                                    public void run() {
                                        Handler SW_Mesfun_Request_Handler = new Handler();
                                        SW_Mesfun_Request_Handler.post(SW_Request_Error);
                                    }
                                });
                    }
                    else
                    {
                        SW_General_Class.SW_LOG(SW_Context,"SW_HTTP_Request_Full_Cycle_Is_Run");
                        SW_Global_Variable.SW_Timer_Request++;
                        // Reposts itself one second later, which sets the pace of the tick count.
                        SW_Global_Variable.SW_Handler_For_HTTP.postDelayed(this, 1000);
                    }
                }
            }
        };

        // Starts the first poll at once; the upload thread started above reports through the same
        // status field.
        SW_Global_Variable.SW_Handler_For_HTTP.post(SW_Global_Variable.SW_Runnable_For_HTTP);
    }
}
