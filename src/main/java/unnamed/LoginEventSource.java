/*
 * Initializable dispatcher that sends login states with a player-login context attached.
 */
package unnamed;

public interface LoginEventSource extends Dispatcher<LoginState, PlayerLoginContext>, Initializable {

}
