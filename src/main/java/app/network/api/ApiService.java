/*
 * Retrofit endpoint declarations, each a POST that sends one request object as the body and
 * returns a Call to execute or enqueue for the typed response. Methods with an @Url parameter take
 * their address from the caller on every call. The rest use a fixed path resolved against the base
 * URL set when Retrofit is built. uploadFile is the only multipart request.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import com.syrano.data.model.BookmarkResponseData;
import com.syrano.data.model.MyOrderResponse;
import com.syrano.data.model.MyServiceResponse;
import com.syrano.data.model.OrderResponse;
import com.syrano.data.model.SyranoResponse2;
import com.syrano.data.model.Request;
import com.syrano.data.model.RequestBookmark;
import com.syrano.data.model.RequestChannels;
import com.syrano.data.model.RequestMyOrder;
import com.syrano.data.model.RequestMyService;
import com.syrano.data.model.RequestOrder;
import com.syrano.data.model.RequestQueue;
import com.syrano.data.model.RequestService;
import com.syrano.data.model.RequestUpdateNotification;
import com.syrano.data.model.RequestUserid;
import com.syrano.data.model.RequestWithOutChannel;
import com.syrano.data.model.ResponseChannels;
import com.syrano.data.model.ResponseData;
import com.syrano.data.model.ResponseProductCategory;
import com.syrano.data.model.ResponseQueue;
import com.syrano.data.model.ResponseSettings;
import com.syrano.data.model.ServiceResponse;
import com.syrano.data.model.SimpleResponse;
import com.syrano.data.model.StoreRequest;
import com.syrano.data.model.StoreResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApiService {

    @POST
    Call<SimpleResponse> updateNotification(@Url String url, @Body RequestUpdateNotification updateNotification);

    /**
     * Parameter order does not matter to Retrofit here; the annotations decide which argument is
     * the body and which is the URL.
     */
    @POST
    Call<ResponseProductCategory> postRequest(@Body RequestChannels body, @Url String url);

    @POST
    Call<ServiceResponse> getServices(@Url String url, @Body RequestService requestService);

    @POST
    Call<ResponseSettings> getSettings(@Url String url, @Body RequestUserid requestService);

    @POST
    Call<MyServiceResponse> getMyServices(@Url String url, @Body RequestMyService myService);

    @POST
    Call<MyOrderResponse> getMyOrders(@Url String url, @Body RequestMyOrder myOrder);

    @POST
    Call<OrderResponse> placeOrder(@Url String url, @Body RequestOrder requestOrder);

    /**
     * A relative path, resolved against the Retrofit base URL.
     */
    @POST("getChannels")
    Call<ResponseChannels> requestChannels(@Body RequestChannels channels);

    @POST("getXFeeds")
    Call<ResponseData> getQueues(@Body Request request);

    /**
     * Posts to the same endpoint as getQueues and differs only in the body type, so the server
     * tells the two apart by the fields sent.
     */
    @POST("getXFeeds")
    Call<ResponseData> getQueuesWithoutChannel(@Body RequestWithOutChannel channel);

    /**
     * The fixed path getBookmarks takes a RequestBookmark body and returns bookmark data.
     */
    @POST("getBookmarks")
    Call<BookmarkResponseData> getBookmarks(@Body RequestBookmark request);

    /**
     * Fetches one post by the identifiers carried in RequestQueue.
     */
    @POST("getPost")
    Call<ResponseQueue> getQueueById(@Body RequestQueue request);


    /**
     * The caller chooses the target address; the StoreRequest object is sent as the body.
     */
    @POST
    Call<StoreResponse> uploadStore(@Url String url, @Body StoreRequest data);

    /**
     * Sends three parts: the file part as given, plus two text parts named "key" and "id". The
     * caption argument goes out under the name "id".
     */
    @Multipart
    @POST("fileupload")
    Call<SyranoResponse2> uploadFile(@Part MultipartBody.Part file, @Part("key") RequestBody part, @Part("id") RequestBody caption);

}
