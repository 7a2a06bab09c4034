package app.event

import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * 微信授权登录的回调
 */
class WxAuthResp(val resp: SendAuth.Resp?)
