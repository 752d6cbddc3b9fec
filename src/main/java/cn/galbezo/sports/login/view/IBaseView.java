/*
 * Screen callbacks a login view offers: progress, error display and navigation.
 */
package cn.galbezo.sports.login.view;

public interface IBaseView {
    void showProgress();
    void hideProgress();
    void setError(String message);
    void navigateToHome(int destination);

}
