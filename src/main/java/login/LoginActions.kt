package login

/**
 * What the one-key login screen's own views offer besides the one-key button: the other ways to
 * sign in.
 */
interface LoginActions {
    fun onVerificationCodeLogin()
    fun onWechatLogin()
    fun onQqLogin()
    fun onAccountLogin()
    fun onWeiboLogin()
}
