/*
 * Handles pushed order messages: isSupport accepts a message only when it is point-to-point and
 * its JSON body carries the order business type, and parseContent turns that body into a
 * PushOrder. The order is saved under its message id unless that id is already stored for the
 * current user, in which case a repeat exception stops every later step. A new order sends two
 * broadcasts carrying the order, then a banner when the app is not in front, then an update
 * broadcast.
 */
package com.melbebex.driverapp.view.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melbebex.nms.helper.PhoneStateHelper;
import com.melbebex.driverapp.model.OrderPushVO;
import com.melbebex.driverapp.model.OrderTaskPo;
import com.melbebex.driverapp.model.PushOrder;
import com.melbebex.driverapp.service.impl.OrderTaskServiceImpl;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.nms.other.msg.constant.BizType;
import com.melbebex.nms.other.msg.constant.MessageType;
import com.melbebex.nms.other.msg.exception.RepeatMessageException;
import com.melbebex.nms.other.msg.handler.plugin.FormPlugin;
import com.melbebex.nms.other.msg.utils.NotificationUtil;
import com.melbebex.nms.service.impl.LoginServiceImpl;
import com.melbebex.rock.utils.Logs;

import java.text.ParseException;

public class OrderPushPlugin extends FormPlugin {
    protected String TAG = OrderPushPlugin.class.getName();

    /**
     * Steps run in order and any exception ends them at that point, so a body that does not parse
     * or has no data sends no broadcasts and shows no banner.
     */
    public void parseContent(Context context, MSMessage msMessage) throws ParseException {
        try {
            Logs.i(TAG, "processMessage :" + msMessage.toString());

            // The cast expects a ReqDynamicHeader; its message id is the key for the duplicate
            // check.
            ReqDynamicHeader dynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();

            String messageBody = msMessage.getMessageBody();
            PushOrder order = JSON.parseObject(messageBody, PushOrder.class);

            //保存运单,并通知主界面
            this.saveAndNotifyOrderReceived(context, order, dynamicHeader.getMessageId());

            //给用户显示横幅消息提醒
            Long notifyMessageId = order.getData().getOrderId();
            this.showNotification(context, notifyMessageId);

            // Reached only after a new order has been saved and the banner step has run; a repeat
            // message never gets here.
            context.sendBroadcast(new Intent("com.melbebex.phb.orderupdate.action"));
        } catch (RepeatMessageException re) {
            // 消息重复,需要节电，避免多次触发消息提醒和刷新主界面
            Logs.e(TAG, re);
        } catch (Exception e) {
            Logs.e(TAG, e);
        }
    }


    /**
     * Any failure, such as a header of another type or a body that is not JSON, is caught and
     * answered as false.
     */
    public boolean isSupport(Context context, Object msgObj) {
        try {
            MSMessage msMessage = (MSMessage) msgObj;

            ReqDynamicHeader dynamicHeader = (ReqDynamicHeader) msMessage.getDynamicHeader();

            int msgType = dynamicHeader.getMessageType();

            // 单聊消息
            if (msgType == MessageType.P2P.getValue()) {
                String msgBody = msMessage.getMessageBody();
                //判断是否是接单提醒
                JSONObject json = JSON.parseObject(msgBody);
                // A missing bizType key gives null, which the check below treats as not supported.
                Integer bizType = json.getInteger("bizType");

                //针对特定的物流业务做拦截
                if (bizType != null && bizType.intValue() == BizType.OP.getValue().intValue()) {
                    return true;
                }

            }
        } catch (Exception e) {
            Logs.e(TAG, e);
        }

        return false;
    }

    /**
     * Duplicates are found by looking up the message id for the logged-in user; the throw leaves
     * it to the caller's catch to skip the banner and the update broadcast.
     */
    private void saveAndNotifyOrderReceived(Context context, PushOrder orderPushDto, String messageId)
            throws RepeatMessageException {

        String userId = LoginServiceImpl.getInstance().getUserId();

        OrderPushVO orderPushVO = orderPushDto.getData();

        // 已经保存?
        OrderTaskServiceImpl orderTaskService = new OrderTaskServiceImpl();

        OrderTaskPo orderTaskPo = orderTaskService.queryByMessageId(context, userId, messageId);

        // The relation is stored before the broadcasts, so a redelivered message with the same id
        // is already seen as a repeat.
        if (orderTaskPo != null) {
            //重复消息,抛异常
            throw new RepeatMessageException("接收到重复的运单消息：" + orderPushVO.getOrderId());
        } else {
            //保存运单消息和运单的映射关系
            this.saveOrderTaskRelation(context, orderPushVO.getOrderId(), messageId);

            //通知有新的运单
            this.notifyFreightReceived(context, orderPushVO);

            //通知增加消息
            this.notifyMessageReceived(context, orderPushDto);

            Logs.d(TAG, "接收到运单：" + orderPushVO.getOrderId());
        }

    }

    /**
     * Broadcasts the whole PushOrder, serialized under the extra "order", with the message refresh
     * action.
     */
    private void notifyMessageReceived(Context context, PushOrder orderPushDto) {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("order", orderPushDto);

        intent.putExtras(extras);
        intent.setAction("com.wl.message.refresh.action");
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts only the order data, under the extra "data", with the order received action.
     */
    private void notifyFreightReceived(Context context, OrderPushVO orderPushVO) {
        Intent intent = new Intent();
        intent.setAction("com.wl.order.received.action");
        Bundle extras = new Bundle();
        extras.putSerializable("data", orderPushVO);
        intent.putExtras(extras);

        context.sendBroadcast(intent);
    }

    /**
     * The banner text is fixed and it opens an empty Intent; it is skipped while the app is in
     * front.
     */
    private void showNotification(Context context, Long notifyMessageId) {
        // app不在top才会展示横幅广告
        if (!PhoneStateHelper.isAppOnTop(context)){
            String notifyContent = "示例物流提醒您，您有新的运单，请及时查看";
            String notifyTitle = "示例物流(司机端)";
            NotificationUtil.showNotification(context, notifyTitle, notifyContent, new Intent());
        }
    }

    /**
     * 保存运单映射关系
     *
     * @param context
     * @param orderId
     * @param messageId
     */
    private void saveOrderTaskRelation(Context context, Long orderId, String messageId) {
        // This user id must match the one used in the duplicate check, or queryByMessageId would
        // not find the stored row later.
        String userId = LoginServiceImpl.getInstance().getUserId();
        OrderTaskPo orderTaskPo = new OrderTaskPo();
        orderTaskPo.setUserId(userId);
        orderTaskPo.setOrderId(orderId);
        orderTaskPo.setMessageId(messageId);

        OrderTaskServiceImpl orderTaskService = new OrderTaskServiceImpl();
        orderTaskService.insert(context, userId, orderTaskPo);
    }

    /**
     * Answers false for every message.
     */
    @Override
    public boolean isSupportSaveMessage(Context context, MSMessage msgObj) {
        return false;
    }

}
