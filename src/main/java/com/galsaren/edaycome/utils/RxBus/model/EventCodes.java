/*
 * Collects string keys for labelling events, each value spelling out its own constant name. As
 * compile-time constants they are inlined into the code that uses them, so changing a value
 * requires recompiling those callers.
 */
package com.galsaren.edaycome.utils.RxBus.model;

public class EventCodes {

    public final static String ALI_PAY = "ALI_PAY";

    public final static String WECHAT_PAY = "WECHAT_PAY";

    public final static String WECHAT_LOGIN = "WECHAT_LOGIN";

    public final static String CHANGE_ORDER = "CHANGE_ORDER";

    public final static String CHANGE_UNREAD = "CHANGE_UNREAD";

    public final static String BINDING_PARENT = "BINDING_PARENT";

    public final static String CHANGE_FRAGMENT = "CHANGE_FRAGMENT";

    public final static String SELECT_COUPON_DETAIL = "SELECT_COUPON_DETAIL"; // 选择优惠券

    public final static String UNPAY_ORDER = "UNPAY_ORDER";

    public final static String CHANGE_ADDRESS_MANAGER = "CHANGE_ADDRESS_MANAGER";

    public final static String CHANGE_ADDRESS_SELECT = "CHANGE_ADDRESS_SELECT";

    public final static String CHANGE_CONSOLIDATION_ORDER = "CHANGE_CONSOLIDATION_ORDER";

    public final static String EVENT_CHANGE_STATUS = "EVENT_CHANGE_STATUS";

    public final static String CONTAINER_LIST_SEARCH = "CONTAINER_LIST_SEARCH";

//    箱子添加事件
    public final static String CONTAINER_BOX_ADD = "CONTAINER_BOX_ADD";

    /**
     * Distinct from UNPAY_ORDER; matching on these strings is exact, so the two keys never match
     * each other.
     */
    public final static String UNPAY_ORDER_CONSOLIDATION = "UNPAY_ORDER_CONSOLIDATION";
}
