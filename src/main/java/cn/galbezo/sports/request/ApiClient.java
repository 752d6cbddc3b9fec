/*
 * Builds Retrofit service proxies and runs their calls asynchronously. getApiClient pairs a base
 * URL with an OkHttpClient from getPostClient. That client gets 60-second connect, write and read
 * timeouts only when the service interface has at least one @POST method, and always gets an
 * interceptor that logs each request's URL without its query, plus the response time. getData
 * enqueues a call, routes the result to a SportCallback, and closes the loading dialog on failure.
 */
package cn.galbezo.sports.request;

import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.request.gsonconverter.GsonConverterFactory;
import cn.galbezo.sports.util.URLHelper;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.http.POST;

/**
 * 网络请求client
 * 
 */
public class ApiClient {
	/**
	 * 超时处理
	 */
	public static final long writeTimeOut = 60;
	public static final long connectTimeOut = 60;
	public static final long readTimeOut = 60;
	
	/**
	 * 获取api对象
	 * @param apiInterface
	 * @return
	 */
	public static <T> T getTwitchTvApiClient(Class<T> apiInterface){
		return getApiClient(apiInterface,URLHelper.getBaseURLEntity().getConnectorURL());
	}
	
	/**
	 * 获取api对象
	 * @param apiInterface
	 * @param baseURL
	 * @return
	 */
	public static <T> T getApiClient(Class<T> apiInterface,String baseURL){
		Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseURL)
        .client(getPostClient(apiInterface))
        .addConverterFactory(GsonConverterFactory.create())	//gson解析json
        .build();
		
		return retrofit.create(apiInterface);	
	}

	/**
	 *  异步请求数据
	 */
	public static <T> void getData(Call<T> call,final SportCallback<T> mCallback){
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Response<T> response, Retrofit retrofit) {
				T body = response.body();
				// isSuccess fires on every response, error statuses included, before the body is
				// checked, so a null body still leads to onFailure right after isSuccess.
				mCallback.isSuccess();
				if(body != null){
					mCallback.getCallbackData(body);
				}else{
					doFailure();
				}
			}

			@Override
			public void onFailure(Throwable t) {
				doFailure();
				t.printStackTrace();
			}
			
			// Shared by both failure paths, so the caller's onFailure always runs before the
			// loading dialog is dismissed.
			public void doFailure(){
				mCallback.onFailure();
				LoadingDialog.dissmis();
			}
		});
	}
	
	/**
	 * 是否是POST请求
	 * @return
	 */
	public static <T> boolean checkPostRequest(Class<T> apiInterface){
		boolean flag = false;
		if(apiInterface != null){
			// getMethods also returns inherited public methods, and a single @POST method is
			// enough; for example, AddAppointBallInterface yields true while DictRequest's
			// GET-only interfaces yield false.
			for(Method method : apiInterface.getMethods()){
				Annotation ann = method.getAnnotation(POST.class);
				if(ann != null){
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
	
	/**
	 * 获取post请求client
	 * @return
	 */
	public static <T> OkHttpClient getPostClient(Class<T> apiInterface){
		return getPostClient(checkPostRequest(apiInterface));
	}
	
	/**
	 * 设置post请求相关参数
	 * @param longTimeStatus
	 * @return
	 */
	public static <T> OkHttpClient getPostClient(boolean longTimeStatus){
		 OkHttpClient okHttpClient = new OkHttpClient();
		 if(longTimeStatus) {
			 okHttpClient.setConnectTimeout(connectTimeOut, TimeUnit.SECONDS);
	         okHttpClient.setWriteTimeout(writeTimeOut, TimeUnit.SECONDS);
	         okHttpClient.setReadTimeout(readTimeOut, TimeUnit.SECONDS);
		 }
         okHttpClient.interceptors().add(new Interceptor() {
             @Override
             public com.squareup.okhttp.Response intercept(Interceptor.Chain chain) throws IOException {
                 long t1 = System.nanoTime();
                 
                 Request request = chain.request();
                 URL url = request.url();
                 // query parameters may carry tokens or passwords, so they are left out of the log
                 String logUrl = url.getProtocol() + "://" + url.getAuthority() + url.getPath();
                 
                 System.out.println(String.format("Sending request %s on %s%n%s", logUrl, chain.connection(), request.headers()));
                 com.squareup.okhttp.Response response = chain.proceed(request);
                 long t2 = System.nanoTime();
                 // Elapsed nanoseconds are divided by 1e6, so a round trip of 12,500,000 ns logs
                 // as 12.5ms.
                 System.out.println(String.format("Received response for %s in %.1fms%n%s", logUrl, (t2 - t1) / 1e6d, response.headers()));
                 return response;
             }
         });
         return okHttpClient;
	}
}
