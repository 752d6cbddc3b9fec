/*
 * Base listener for ApiClient.getData, in which only getCallbackData must be implemented.
 */
package cn.galbezo.sports.request;

public abstract class SportCallback<T> {

	public void onFailure(){};
	
	public void isSuccess(){};
	
	public abstract void getCallbackData(T data);
	
}
