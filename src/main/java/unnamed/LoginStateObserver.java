/*
 * Observer of login-state changes with separate callbacks for login and logout.
 */
package unnamed;

public interface LoginStateObserver extends Observer<LoginState> {

  void onLogin();

  void onLogout();
}
