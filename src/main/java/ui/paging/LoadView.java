/*
 * Callbacks for hiding a loading indicator and showing an error or toast message.
 */
package ui.paging;

public interface LoadView {

    void hideLoading();

    void showError(String message);

    void showToast(String message);

}
