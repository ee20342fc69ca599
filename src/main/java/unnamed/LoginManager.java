/*
 * Initializable service with one callback for login and one for logout.
 */
package unnamed;

public interface LoginManager extends Initializable {

  void onLogin();

  void onLogout();

}
