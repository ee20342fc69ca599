/*
 * The two login states a login dispatch can carry: logged in or logged out.
 */
package unnamed;

public enum LoginState {
  LOGGED_IN,
  LOGGED_OUT;
}
