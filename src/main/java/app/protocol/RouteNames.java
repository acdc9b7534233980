/*
 * Defines string constants for the protocol: dotted route names in the form module.handler.action
 * for connection and user requests, plus message-name prefixes and notification names written in
 * upper snake case.
 */
package app.protocol;

public class RouteNames {

    // ==================================================== //
    // routes
    // ==================================================== //
    public static final String connTestRoute                = "conn.handler.test";
    /**
     * Both connection routes share the conn.handler segment, while every route below uses
     * user.handler instead.
     */
    public static final String connLoginRoute               = "conn.handler.login";

    /**
     * Names grouped by feature (goods, exchange, in-app purchase, subscription, offerwall), where
     * the purchase and subscription groups each have an order route and a callback route.
     */
    public static final String userGoodsListRoute           = "user.handler.goodsList";
    public static final String userExchangeOrderRoute       = "user.handler.exchangeOrder";
    public static final String userExchangeListRoute        = "user.handler.exchangeList";
    public static final String userIapOrderRoute            = "user.handler.iapOrder";
    public static final String userIapCallbackRoute         = "user.handler.iapCallback";
    public static final String userIapNotifyAckRoute        = "user.handler.iapNotifyAck";
    public static final String userSubscribeOrderRoute      = "user.handler.subscribeOrder";
    public static final String userSubscribeCallbackRoute   = "user.handler.subscribeCallback";
    public static final String userOfferwallOffersRoute     = "user.handler.offerwallOffers";

    // ==================================================== //
    // messages
    // ==================================================== //
    public static final String notifyPrefix                       = "NOTIFY_";
    public static final String responsePrefix                     = "RESPONSE_";

    /**
     * Each notification name repeats the literal text of notifyPrefix rather than concatenating
     * it, so changing notifyPrefix alone leaves these four values unchanged.
     */
    public static final String notifyUpdateUserInfo               = "NOTIFY_UPDATE_USER_INFO";
    public static final String notifyUpdateUserExchange           = "NOTIFY_UPDATE_USER_EXCHANGE";
    public static final String notifyUpdateUserIap                = "NOTIFY_UPDATE_USER_IAP";
    public static final String notifyUpdateUserSubscribe          = "NOTIFY_UPDATE_USER_SUBSCRIBE";
}
