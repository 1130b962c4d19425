// Stand-in for the HuoSDK core (not served): base of the request beans that HttpParamsBuild sends.
package com.game.sdk.domain;

/**
 * Has no fields of its own: HttpParamsBuild adds the common fields (token, app_id, client_id) to
 * every request, so a bare BaseRequestBean is a complete request for the signed-in user.
 */
public class BaseRequestBean {
}
