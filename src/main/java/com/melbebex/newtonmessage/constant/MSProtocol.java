package com.melbebex.newtonmessage.constant;

public interface MSProtocol {
    /**
     * 通信类型 连接包
     */
    int COMMUNICATION_TYPE_CONN = 0;

    /**
     * 通信类型 连接应答包
     */
    int COMMUNICATION_TYPE_CONN_ACK = 1;

    /**
     * 通信类型 请求包
     */
    int COMMUNICATION_TYPE_REQ = 2;

    /**
     * 通信类型 请求应答包
     */
    int COMMUNICATION_TYPE_REQ_ACK = 3;

    /**
     * 消息类型 P2P
     */
    int MESSAGE_TYPE_P2P = 0;

    /**
     * 消息类型 P2G
     */
    int MESSAGE_TYPE_P2G = 1;

    /**
     * 消息类型 广播
     */
    int MESSAGE_TYPE_BROADCAST = 2;

    /**
     * 拉取离线消息
     */
    int MESSAGE_TYPE_PULL = 3;

    /**
     * 消息类型位移
     */
    int MESSAGE_TYPE_SHIFT = 4;

    /**
     * 重发标志遮罩
     */
    int DUP_MASK = 0x10;

    /**
     * 重发标志位移
     */
    int DUP_SHIFT = 4;


    /**
     * QoS等级遮罩
     */
    int QOS_MASK = 0x0C;

    /**
     * QoS等级位移
     */
    int QOS_SHIFT = 2;


    /**
     * 事件长度遮罩
     */
    int EVENTS_LENGTH_MASK = 0x0F;

    /**
     * 通信类型遮罩，提取对应的位字节转为int
     */
    int COMMUNICATION_TYPE_MASK = 0xE0;

    /**
     * 通信类型的位移
     */
    int COMMUNICATION_TYPE_SHIFT = 5;

    /**
     * 消息类型遮罩
     */
    int MESSAGE_TYPE_MASK = 0xF0;

    /**
     * 即时消息的消息优先级
     */
    int IM_PRIORITY_MASK = 0x0C;

    /**
     * 即时消息的位移
     */
    int IM_PRIORITY_SHIFT = 2;

    /**
     * 短信的消息优先级
     */
    int SMS_PRIORITY_MASK = 0x30;

    /**
     * 短信的位移
     */
    int SMS_PRIORITY_SHIFT = 4;

    /**
     * Email的消息优先级
     */
    int EMAIL_PRIORITY_MASK = 0xC0;

    /**
     * Email的位移
     */
    int EMAIL_PRIORITY_SHIFT = 6;


    //--------通信包自定义部分定义开始-----------

    //Conn

    /**
     * 认证成功
     */
    int CONN_CODE_SUCCESS = 0;

    /**
     * 认证失败
     */
    int CONN_CODE_FAILURE = 1;

    /**
     * 重新发送消息的延迟时间(Millisecond)，5秒
     */
    int RECONNECT_DELAY = 5000;

    /**
     * 重新发送消息的最大重复数
     */
    int RECONNECT_MAX = 10000;

    /**
     * 连接超时时间
     */
    int TIME_OUT = 50000;
    //-------------------------------------

    //Req
    /**
     * 消息发送通道 SMS
     */
    int SEND_CHANNEL_SMS = 0;

    /**
     * 消息发送通道 IM
     */
    int SEND_CHANNEL_IM = 1;

    /**
     * 消息返回状态 成功
     */
    int RESULT_SUCCESS = 0;

    /**
     * 消息返回状态 正在处理
     */
    int RESULT_PROGRESS = 1;

    /**
     * 消息返回状态 失败
     */
    int RESULT_FAIL = 2;
    //--------通信包自定义部分定义完毕-----------

}
