/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (push service, not served by any
 * registry). Once initialize and registerPushIntentService are both done it creates the service,
 * makes a client id and reports it; deliver() is the stand-in's own entry by which the backend
 * stand-in pushes a payload to that client id.
 */
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> serviceClass;
    private GTIntentService service;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (app != this.context) {
            this.context = app;
            service = null;
        }
        start();
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> cls) {
        if (cls != serviceClass) {
            serviceClass = cls;
            service = null;
        }
        initialize(context);
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /** Stand-in only: a transparent message for the given client id, from any thread. */
    public static void deliver(String clientId, byte[] payload) {
        final GTIntentService target;
        final Context ctx;
        synchronized (INSTANCE) {
            if (INSTANCE.service == null || clientId == null || !clientId.equals(INSTANCE.clientId)) {
                return;
            }
            target = INSTANCE.service;
            ctx = INSTANCE.context;
        }
        final GTTransmitMessage message = new GTTransmitMessage(payload);
        new Handler(Looper.getMainLooper()).post(() -> target.onReceiveMessageData(ctx, message));
    }

    private void start() {
        if (context == null || serviceClass == null || service != null) {
            return;
        }
        try {
            service = serviceClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
        }
        service.attach(context);
        service.onCreate();
        clientId = UUID.randomUUID().toString().replace("-", "");
        final GTIntentService target = service;
        final Context ctx = context;
        final String cid = clientId;
        new Handler(Looper.getMainLooper()).post(() -> target.onReceiveClientId(ctx, cid));
    }
}
