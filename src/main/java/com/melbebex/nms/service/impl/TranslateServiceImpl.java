/*
 * Sends text to a translation server and, when a message id is given, stores the outcome on that
 * message and announces it by broadcast. The message-bound translate wraps the caller's callback
 * so the stored state is updated before the caller hears the result. On success the translated
 * text is saved with the success state. On error the failed state is saved with no text.
 * updateTranslation performs the same store-and-broadcast for a state supplied from outside.
 */
package com.melbebex.nms.service.impl;

import android.content.Context;
import android.os.Bundle;

import com.melbebex.nms.constants.NMSConstants;
import com.melbebex.nms.helper.MessageBroadcastHelper;
import com.melbebex.nms.po.TranslateRequest;
import com.melbebex.nms.po.Translation;
import com.melbebex.nms.service.IMessageService;
import com.melbebex.nms.service.ITranslateService;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.net.vo.GetRequestVo;

public class TranslateServiceImpl implements ITranslateService {
    
    @Override
    public void translate(final Context context, final String messageId, String content,
                          String paramFrom, String paramTo, final Callback<Translation> callback) {
        // The wrapper does the local work first, so the database and broadcast already reflect the
        // result when the caller's callback runs.
        Callback<Translation> msgCallback = new Callback<Translation>() {
            
            @Override
            public void onSucceed(Translation entity) {
                IMessageService messageService = new MessageServiceImpl(context);
                // The translated text comes from entity.getDst(), and the same value is both
                // stored and broadcast.
                messageService.updateTranlation(context, messageId, NMSConstants.MSG_TRANSLATE_SUCCESS, entity.getDst());
                sendBroadcast(context, messageId, NMSConstants.MSG_TRANSLATE_SUCCESS, entity.getDst());
                // The caller's callback is optional; with null, only the stored state and the
                // broadcast record the result.
                if (callback != null) {
                    callback.onSucceed(entity);
                }
            }
            
            @Override
            public void onError(ErrorCode errorCode) {
                IMessageService messageService = new MessageServiceImpl(context);
                // On failure the translation is written as null alongside the failed state.
                messageService.updateTranlation(context, messageId, NMSConstants.MSG_TRANSLATE_FAILED, null);
                sendBroadcast(context, messageId, NMSConstants.MSG_TRANSLATE_FAILED, null);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        };
        // The network request itself is shared with the plain translate overload below, using the
        // wrapping callback.
        translate(context, content, paramFrom, paramTo, msgCallback);
    }
    
    @Override
    public void translate(Context context, String content, String paramFrom,
                          String paramTo, Callback<Translation> callback) {
        GetRequestVo requestVo = new GetRequestVo();
        requestVo.requestUrl = NMSConstants.NODE_TRANSLATE;
        TranslateRequest translateRequest = new TranslateRequest();
        translateRequest.setFrom(paramFrom);
        translateRequest.setTo(paramTo);
        translateRequest.setWord(content);
        requestVo.requestObject = translateRequest;
        requestVo.isDefaultParser = true;
        // This request goes to the translation server host, not to the node API host used by the
        // other services.
        DataSubmitManager.getInstance().getDataFromServer(NMSConstants.NODE_TRANSLATE_SERVER,
                                                          requestVo, callback);
    }
    
    @Override
    public void updateTranslation(Context context, String messageId,
                                  Integer translateState, String translation) {
        IMessageService messageService = new MessageServiceImpl(context);
        // The given state and text are stored, and listeners receive them.
        messageService.updateTranlation(context, messageId, translateState, translation);
        sendBroadcast(context, messageId, translateState, translation);
    }
    
    /**
     * Packs the message id, state and text into a Bundle under fixed keys for
     * MessageBroadcastHelper. Listeners read these keys, so renaming them breaks receivers.
     */
    private void sendBroadcast(Context context, String messageId,
                               Integer translateState, String translation) {
        Bundle bundle = new Bundle();
        bundle.putString("messageId", messageId);
        // putInt unboxes the state, so it must not be null.
        bundle.putInt("translateState", translateState);
        bundle.putString("translation", translation);
        MessageBroadcastHelper.broadCastTranslation(context, bundle);
    }
}
