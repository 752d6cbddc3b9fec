/*
 * Callback for a login outcome: success with any result object, or an error message.
 */
package cn.galbezo.sports.login.listener;

public interface OnLoginFinishedListener {
    <T> void onSuccess(T object);

    void onError(String message);

}
