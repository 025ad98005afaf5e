// Stand-in for NetEase NIM's SignallingServiceObserver (not served): keeps the observers; the host delivers events (NIMClient.deliverSignallingEvent).
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import java.util.ArrayList;
import java.util.List;

public class SignallingServiceObserver {

    private final List<Observer<ChannelCommonEvent>> observers = new ArrayList<>();

    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
    }

    /**
     * Observers may unregister while the event is handed round, so a copy is walked.
     */
    public void deliver(ChannelCommonEvent event) {
        for (Observer<ChannelCommonEvent> observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }
}
